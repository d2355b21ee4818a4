/*
 * Registers the voltage-to-frequency click as a module. The constructor sets its group,
 * sub-category, controller and viewer classes. The overrides give the display name "VtoHz", leave
 * device support to the base class and report support level 10.
 */
package com.microchip.mikrobus.V2Hz;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "v2hz.png")
public class v2hz extends MIKROBASE {

    public v2hz() {
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";
        controllerClass = v2hzController.class;
        viewerClass = v2hzViewer.class;
    }

    @Override
    public String getName() {
        return "VtoHz";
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
