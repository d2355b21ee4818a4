/*
 * Registers the proximity and ambient-light sensor board as a module under the sensors
 * subcategory, and sets the controller and viewer classes that the base class works with.
 */
package com.microchip.mikrobus.Proximity2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Proximity2.png")
public class Proximity2 extends MIKROBASE {
    public Proximity2() {
        super.group = "Mikro-E Clicks";
        super.subCategory = "Sensors";
        super.controllerClass = Proximity2Controller.class;
        super.viewerClass = Proximity2Viewer.class;
    }

    @Override
    public String getName() {
        return "Proximity2";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Device support is left entirely to the base check.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
