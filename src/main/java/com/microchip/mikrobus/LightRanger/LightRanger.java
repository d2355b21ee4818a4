/*
 * Registers the LightRanger click as a module in the "Mikro-E Clicks" group under "Sensors",
 * naming LightRangerController and LightRangerViewer as its controller and viewer classes; device
 * support defers to MIKROBASE and the support level is fixed at 10.
 */
package com.microchip.mikrobus.LightRanger;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="LightRanger.png")
public class LightRanger extends MIKROBASE {

    public LightRanger() {
    	group = "Mikro-E Clicks";
        subCategory = "Sensors";

        controllerClass = LightRangerController.class;
        viewerClass = LightRangerViewer.class;

    }

    @Override
    public String getName() {
        return "LightRanger";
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
