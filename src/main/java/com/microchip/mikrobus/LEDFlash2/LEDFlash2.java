/*
 * Registers the LED Flash 2 board as a module. The constructor sets its group and subcategory, and
 * names the controller and viewer classes the framework creates for it.
 */
package com.microchip.mikrobus.LEDFlash2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LEDFlash2.png")
public class LEDFlash2 extends MIKROBASE {

    public LEDFlash2() {
        group = "Mikro-E Clicks";
        subCategory = "Display";
        controllerClass = LEDFlash2Controller.class;
        viewerClass = LEDFlash2Viewer.class;
    }

    @Override
    public String getName() {
        return "LEDFlash2";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // The support level is a fixed 10, and supports() passes the device straight to the base
        // check.
        return 10;
    }

}
