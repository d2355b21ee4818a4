/*
 * Registers the MIC24045 board as a Power Management module in the Mikro-E Clicks group. It names
 * the controller and viewer classes for the base class, reports support level 10 and leaves device
 * checks to the base.
 */
package com.microchip.mikrobus.MIC24045;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MIC24045.png")
public class MIC24045 extends MIKROBASE {

    public MIC24045() {
        group = "Mikro-E Clicks";
        subCategory = "Power Management";
        controllerClass = MIC24045Controller.class;
        viewerClass = MIC24045Viewer.class;
    }

    @Override
    public String getName() {
        return "MIC24045";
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
