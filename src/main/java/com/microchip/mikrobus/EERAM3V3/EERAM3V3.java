/*
 * Registers the EERAM 3.3V click as a module in the Mikro-E Clicks group under Storage and pairs
 * it with its controller and viewer classes; the base class decides which devices are supported.
 */
package com.microchip.mikrobus.EERAM3V3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="EERAM3V3.png")
public class EERAM3V3 extends MIKROBASE {

    public EERAM3V3() {
        this.group 		   = "Mikro-E Clicks";
        this.subCategory   = "Storage";
        this.controllerClass = EERAM3V3Controller.class;
        this.viewerClass = EERAM3V3Viewer.class;
    }

    @Override
    public String getName() {
        return "EERAM3V3";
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
