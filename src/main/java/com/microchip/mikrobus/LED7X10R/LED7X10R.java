/*
 * Registers the LED7X10R click for the MIKROBASE framework under the Display subcategory, with its
 * own controller and viewer classes. Device support is left to the inherited check, and the
 * support level is fixed at 10.
 */
package com.microchip.mikrobus.LED7X10R;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LED7X10R.png")
public class LED7X10R extends MIKROBASE {

    public LED7X10R() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Display";
        this.controllerClass = LED7X10RController.class;
        this.viewerClass = LED7X10RViewer.class;
    }

    @Override
    public String getName() {
        return "LED7X10R";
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
