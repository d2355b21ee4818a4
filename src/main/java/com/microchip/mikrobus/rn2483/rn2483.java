/*
 * Registers a click module with the platform: the constructor sets its group, subcategory,
 * controller and viewer classes, getName supplies the display name, and device support is left
 * wholly to the base class check.
 */
package com.microchip.mikrobus.rn2483;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "rn2483.png")
public class rn2483 extends MIKROBASE {

    public rn2483() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";

        this.controllerClass = rn2483Controller.class;
        this.viewerClass = rn2483Viewer.class;
    }
    
    @Override
    public String getName() {
        return "LoRa RF";
    }

    /**
     * Adds no check of its own, so any device the base class accepts is accepted here.
     */
    @Override
    public boolean supports(DeviceDescription device) {

        // Check MIKROBUS supports
        boolean ret = super.supports(device);

        return ret;
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
