package com.microchip.mikrobus.buck2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Module entry for the Buck 2 click, listed under Mikro-E Clicks and Power Management. It ties the
 * click to its controller and viewer classes.
 */
@MCCIconPath(resourcePath = "BUCK2.png")
public class BUCK2 extends MIKROBASE {

    public BUCK2() {
        group = "Mikro-E Clicks";
        subCategory = "Power Management";

        controllerClass = BUCK2Controller.class;
        viewerClass = BUCK2Viewer.class;
    }

    @Override
    public String getName() {
        return "BUCK2";
    }

    /**
     * The device is supported whenever it is supported by {@link MIKROBASE#supports super}.
     *
     * @param device The target device.
     * @return {@code true} if {@link MIKROBASE#supports super} returns {@code true}. Otherwise, return {@code false}.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        // Support is exactly what the base class decides; no device is added or excluded here.
        boolean supported = super.supports(device);
        return supported;
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }

}
