/*
 * Registers the GSM2 click as a Wireless Connectivity module, pointing the framework at its
 * controller and viewer classes and reporting a fixed support level of 10.
 */
package com.microchip.mikrobus.GSM2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "GSM2.png")
public class GSM2 extends MIKROBASE {
    public GSM2()
    {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = GSM2Controller.class;
        viewerClass = GSM2Viewer.class;
    }
    @Override
    public String getName() {
        return "GSM2";
    }            
    @Override
    public boolean supports(DeviceDescription device) {

        // Adds no device checks of its own, so device support is exactly what the base class
        // decides.
        return super.supports(device);
    }
    
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
