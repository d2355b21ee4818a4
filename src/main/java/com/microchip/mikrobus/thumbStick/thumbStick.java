/*
 * Registers the ThumbStick click in the "Mikro-E Clicks" group under Human-Machine Interface and
 * links it to its controller and viewer classes.
 */
package com.microchip.mikrobus.thumbStick;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "thumbStick.png")
public class thumbStick extends MIKROBASE {

    public thumbStick() {
        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";
        controllerClass = thumbStickController.class;
        viewerClass = thumbStickViewer.class;
    }

    @Override
    public String getName() {
        return "ThumbStick";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Device support is taken unchanged from MIKROBASE.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // Reports a fixed support level of 10.
        return 10;
    }
}
