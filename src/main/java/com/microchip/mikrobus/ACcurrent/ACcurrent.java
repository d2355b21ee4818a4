/*
 * Registers the ACcurrent click as a selectable module: the constructor places it in the
 * "Mixed-Signal" sub-category and links it to its controller and viewer classes, and the device
 * check is left to the base class.
 */
package com.microchip.mikrobus.ACcurrent;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "ACcurrent.png")
public class ACcurrent extends MIKROBASE {

    public ACcurrent() {
            group = "Mikro-E Clicks";
            subCategory = "Mixed-Signal";
            controllerClass = ACcurrentController.class;
            viewerClass = ACcurrentViewer.class;
    }

    @Override
    public String getName() {
        return "ACcurrent";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // Fixed support level, the same value Accel3 returns.
        return 10;
    }
}
