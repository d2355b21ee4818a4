/*
 * Registers the Accel3 click as a selectable module: the constructor fills inherited fields that
 * place it in the "Sensors" sub-category and link it to its controller and viewer classes, and the
 * device check is left to the base class.
 */
package com.microchip.mikrobus.ACCEL3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "ACCEL3.png")
public class ACCEL3 extends MIKROBASE {

    public ACCEL3() {
            group = "Mikro-E Clicks";
            subCategory = "Sensors";
            controllerClass = ACCEL3Controller.class;
            viewerClass = ACCEL3Viewer.class;
    }

    @Override
    public String getName() {
        return "Accel3";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // Fixed support level, the same value the ACcurrent module returns.
        return 10;
    }
}
