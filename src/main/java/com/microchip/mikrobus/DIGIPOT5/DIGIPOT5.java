/*
 * Registers the quad digital potentiometer click as a library entry: the constructor sets its
 * group, subcategory, controller class and viewer class, and the overrides report its name, device
 * support and support level.
 */
package com.microchip.mikrobus.DIGIPOT5;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "DIGIPOT5.png")
public class DIGIPOT5 extends MIKROBASE {

    public DIGIPOT5() {
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";
        controllerClass = DIGIPOT5Controller.class;
        viewerClass = DIGIPOT5Viewer.class;
    }

    @Override
    public String getName() {
        return "DIGIPOT5";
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
