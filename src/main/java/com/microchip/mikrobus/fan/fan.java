/*
 * Registers the fan click as a module in the Miscellaneous subcategory, shown as Fan, and names
 * the controller and viewer classes the base class builds it with.
 */
package com.microchip.mikrobus.fan;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="fan.png")
public class fan extends MIKROBASE {

    public fan() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Miscellaneous";
        this.controllerClass = fanController.class;
        this.viewerClass = fanViewer.class;
    }

    @Override
    public String getName() {
        return "Fan";
    }

    /**
     * Adds no device restriction here; the base class alone decides.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
}
