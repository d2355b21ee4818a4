/*
 * Registers the LCD mini click as a module in the "Mikro-E Clicks" group under "Display", naming
 * its controller and viewer classes and reporting a fixed support level of 10.
 */
package com.microchip.mikrobus.lcdMini;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LCDMini.png")
public class LCDMini extends MIKROBASE {

    public LCDMini() {
        group = "Mikro-E Clicks";
        subCategory = "Display";

        // Only the class objects are stored here; this constructor creates no controller or
        // viewer.
        this.controllerClass = LCDMiniController.class;
        this.viewerClass = LCDMiniViewer.class;
    }

    @Override
    public String getName() {
        return "LCDMini";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        //This is just a base implementation
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        //This is a relative number, larger means higher
        return 10;
    }
}
