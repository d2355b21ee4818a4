/*
 * Registers the RFID reader board as a module under wireless connectivity, and sets the controller
 * and viewer classes for the base class to use.
 */
package com.microchip.mikrobus.RFid;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "RFid.png")
public class RFid extends MIKROBASE {
    public RFid() {
        super.group = "Mikro-E Clicks";
        super.subCategory = "Wireless Connectivity";
        super.controllerClass = RFidController.class;
        super.viewerClass = RFidViewer.class;
    }

    @Override
    public String getName() {
        return "RFid";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Device support is left entirely to the base check.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
