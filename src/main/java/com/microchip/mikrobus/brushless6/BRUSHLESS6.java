package com.microchip.mikrobus.brushless6;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Module entry for the Brushless 6 click, listed under Mikro-E Clicks and Motor Control. It ties
 * the click to its controller and viewer classes.
 */
@MCCIconPath(resourcePath = "BRUSHLESS6.png")
public class BRUSHLESS6 extends MIKROBASE {

    public BRUSHLESS6() {
        group = "Mikro-E Clicks";
        subCategory = "Motor Control";

        controllerClass = BRUSHLESS6Controller.class;
        viewerClass = BRUSHLESS6Viewer.class;
    }

    @Override
    public String getName() {
        return "BRUSHLESS6";
    }

    /**
     * The device is supported whenever it is supported by {@link MIKROBASE#supports super}.
     *
     * @param device The target device.
     * @return {@code true} if {@link MIKROBASE#supports super} returns {@code true}. Otherwise, return {@code false}.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // The support level is a fixed constant that does not depend on the device.
        return 10;
    }

}
