/*
 * Registers the GSM click as a module in the Mikro-E Clicks group under Wireless Connectivity,
 * tying it to GSMController for settings and code generation and to GSMViewer for its view.
 */
package com.microchip.mikrobus.GSM;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "GSM.png")
public class GSM extends MIKROBASE {

    public GSM() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";
        this.controllerClass = GSMController.class;
        this.viewerClass = com.microchip.mikrobus.GSM.GSMViewer.class;
    }

    @Override
    public String getName() {
        return "GSM";
    }

    /**
     * Device support is decided entirely by the MIKROBASE check, and the support level is a fixed
     * 10.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
