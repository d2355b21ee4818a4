/*
 * Describes the WiFly click module to the tool: its menu group and subcategory, the controller and
 * viewer classes behind it, its display name and a fixed support level of 10. Device support is
 * left to the base module.
 */
package com.microchip.mikrobus.WIFLY;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "WiFly.png")
public class WiFly extends MIKROBASE {

    public WiFly() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";
        this.controllerClass = WiFlyController.class;
        this.viewerClass = WiFlyViewer.class;
    }

    @Override
    public String getName() {
        return "WiFly";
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
