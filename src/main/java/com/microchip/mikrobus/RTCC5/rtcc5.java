/*
 * Registers the rtcc5 click as a module under a group and subcategory and wires in its controller
 * and viewer classes. The name it reports is "RTC5" rather than the class name, and device support
 * comes from the base class.
 */
package com.microchip.mikrobus.RTCC5;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="rtcc5.png")
public class rtcc5 extends MIKROBASE {
    public rtcc5() {
        group = "Mikro-E Clicks";
        subCategory = "Clock and Timing";
        controllerClass = rtcc5Controller.class;
        viewerClass = rtcc5Viewer.class;
    }

    @Override
    public String getName() {
        return "RTC5";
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
