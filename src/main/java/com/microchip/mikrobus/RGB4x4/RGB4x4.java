/*
 * Describes the RGB4x4 click to the framework: it files the module under Display in the Mikro-E
 * Clicks group and ties it to its controller and viewer classes.
 */
package com.microchip.mikrobus.RGB4x4;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "RGB4x4.png")
public class RGB4x4 extends MIKROBASE {

    public RGB4x4() {
        group = "Mikro-E Clicks";
        subCategory = "Display";
        controllerClass = RGB4x4Controller.class;
        viewerClass = RGB4x4Viewer.class;
    }

    @Override
    public String getName() {
        return "RGB4x4";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // Fixed support level of 10, while device support is left to the base class.
        return 10;
    }
}
