/*
 * Registers the 7seg click as a module in the "Mikro-E Clicks" group under "Display", naming its
 * controller and viewer classes and reporting a fixed support level of 10.
 */
package com.microchip.mikrobus.led7Seg;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LED7Seg.png")
public class LED7Seg extends MIKROBASE {

    public LED7Seg() {
        group = "Mikro-E Clicks";
        subCategory = "Display";

        // Only the class objects are stored here; this constructor creates no controller or
        // viewer.
        this.controllerClass = LED7SegController.class;
        this.viewerClass = LED7SegViewer.class;
    }

    @Override
    public String getName() {
        return "LED7seg";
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
