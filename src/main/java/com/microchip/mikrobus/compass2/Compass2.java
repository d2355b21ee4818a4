/*
 * Registers the compass click as a module in the Sensors subcategory. The constructor names the
 * controller and viewer classes that the base class uses to build it, and the module shows up as
 * Compass2.
 */
package com.microchip.mikrobus.compass2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="compass2.png")
public class Compass2 extends MIKROBASE {

    public Compass2() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Sensors";
        this.controllerClass = Compass2Controller.class;
        this.viewerClass = Compass2Viewer.class;
    }

    @Override
    public String getName() {
        return "Compass2";
    }

    /**
     * Adds no device restriction of its own, so the answer is whatever the base class decides.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
}
