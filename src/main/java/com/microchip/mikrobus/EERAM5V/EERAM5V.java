/*
 * Registers the EERAM 5V click as a module in the Mikro-E Clicks group under Storage and pairs it
 * with its controller and viewer classes; the base class decides which devices are supported.
 */
package com.microchip.mikrobus.EERAM5V;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="EERAM5V.png")
public class EERAM5V extends MIKROBASE {

    public EERAM5V() {
        this.group 		   = "Mikro-E Clicks";
        this.subCategory   = "Storage";
        this.controllerClass = EERAM5VController.class;
        this.viewerClass = EERAM5VViewer.class;
    }

    @Override
    public String getName() {
        return "EERAM5V";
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
