/*
 * Registers the LPG board as a module in the sensors subcategory and names its controller and
 * viewer classes. supports() passes the device to the base check, and the support level is a fixed
 * 10.
 */
package com.microchip.mikrobus.LPG;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LPG.png")
public class LPG extends MIKROBASE {

    public LPG() {
        group = "Mikro-E Clicks";
        subCategory = "Sensors";
        controllerClass = LPGController.class;

        viewerClass = LPGViewer.class;
    }

    @Override
    public String getName() {
        return "LPG";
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
