/*
 * Registers the click module with the host framework. The constructor sets its group and
 * subcategory and names the controller and viewer classes. The overrides report its name, leave
 * device support to the base class and return support level 10.
 */
package com.microchip.mikrobus.SECURE4;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;


@MCCIconPath(resourcePath = "SECURE4.png")


public class SECURE4 extends MIKROBASE {

    public SECURE4(){
        group = "Mikro-E Clicks";
        subCategory = "Miscellaneous";
        controllerClass = SECURE4Controller.class;
        viewerClass = SECURE4Viewer.class;
    }

    @Override
    public String getName() {
        return "SECURE4";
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
