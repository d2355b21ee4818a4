/*
 * Describes the ozone click as a MIKROBASE module: the constructor sets its group, the sensor
 * subcategory and the controller and viewer classes the base class uses, while device support is
 * left entirely to the base class.
 */
package com.microchip.mikrobus.ozone;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "OZONE.png")
public class OZONE
        extends MIKROBASE {
    public OZONE() {
        group = "Mikro-E Clicks";
        subCategory = "Sensors";
        controllerClass = OZONEController.class;
        viewerClass = OZONEViewer.class;
    }

    @Override
    public String getName() {
        return "Ozone";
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
