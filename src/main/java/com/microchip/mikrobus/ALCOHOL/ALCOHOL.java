/*
 * Registers the Alcohol click with the framework: its menu group and subcategory, its controller
 * and viewer classes, its display name and a fixed support level of 10.
 */
package com.microchip.mikrobus.ALCOHOL;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "ALCOHOL.png")
public class ALCOHOL extends MIKROBASE {

    public ALCOHOL() { 
        group = "Mikro-E Clicks";
        subCategory = "Sensors";

        controllerClass = ALCOHOLController.class;
        viewerClass = ALCOHOLViewer.class;
    }

    @Override
    public String getName() {
        return "Alcohol";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // No device filter of its own; the base rule decides.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
