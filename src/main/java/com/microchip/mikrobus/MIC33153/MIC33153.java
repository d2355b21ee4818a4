/*
 * Registers the MIC33153 board as a Power Management module in the Mikro-E Clicks group. It gives
 * the base class its controller and viewer classes, reports support level 10 and defers device
 * checks to the base.
 */
package com.microchip.mikrobus.MIC33153;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MIC33153.png")
public class MIC33153 extends MIKROBASE {

    public MIC33153() {
        group = "Mikro-E Clicks";
        subCategory = "Power Management";
        controllerClass = MIC33153Controller.class;
        viewerClass = MIC33153Viewer.class;
    }

    @Override
    public String getName() {
        return "MIC33153";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }

}
