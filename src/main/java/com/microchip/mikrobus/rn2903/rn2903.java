/*
 * Declares a click module for the platform, giving its group and subcategory strings, the
 * controller and viewer classes to build, and its display name, while device support is decided
 * entirely by the base class.
 */
package com.microchip.mikrobus.rn2903;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "rn2903.png")
public class rn2903 extends MIKROBASE {

    public rn2903() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";

        this.controllerClass = rn2903Controller.class;
        this.viewerClass = rn2903Viewer.class;
    }
    
    @Override
    public String getName() {
        return "LoRa 2";
    }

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
