/*
 * Registers the Brushless 4 click as a selectable module in the Mikro-E Clicks group under Motor
 * Control, and points it at BRUSHLESS4Controller for settings and code generation and at
 * BRUSHLESS4Viewer for its panel.
 */
package com.microchip.mikrobus.brushless4;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "BRUSHLESS4.png")
public class BRUSHLESS4 extends MIKROBASE{
    public BRUSHLESS4(){
        group = "Mikro-E Clicks";
        subCategory = "Motor Control";
        controllerClass = BRUSHLESS4Controller.class;
        viewerClass = BRUSHLESS4Viewer.class;
    }
    
    @Override
    public String getName() {
        return "BRUSHLESS4";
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
