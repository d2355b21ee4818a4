/*
 * Registers the RTC6 click as a module. Its constructor files the click under a group and
 * subcategory and names the controller and viewer classes it is built from, while device support
 * is left to the base class.
 */
package com.microchip.mikrobus.RTC6;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="RTC6.png")
public class RTC6 extends MIKROBASE {
    public RTC6() {
        group = "Mikro-E Clicks";
        subCategory = "Clock and Timing";
        controllerClass = RTC6Controller.class;
        viewerClass = RTC6Viewer.class;
    }

    @Override
    public String getName() {
        return "RTC6";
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
