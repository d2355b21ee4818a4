/*
 * Registers the BOOST 2 click as a selectable module in the Mikro-E Clicks group under Power
 * Management, and points it at BOOST2Controller for settings and code generation and at
 * BOOST2Viewer for its panel.
 */
package com.microchip.mikrobus.boost2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "BOOST2.png")
public class BOOST2 extends MIKROBASE{
    public BOOST2(){
        group = "Mikro-E Clicks";
        subCategory = "Power Management";
        controllerClass = BOOST2Controller.class;
        viewerClass = BOOST2Viewer.class;
    }
    
    @Override
    public String getName() {
        return "BOOST2";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Adds no device rule of its own, so the click is offered on exactly the devices the base
        // accepts.
        return super.supports(device);
    }
    
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
