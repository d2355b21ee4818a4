/*
 * Registers the nRF C click as a MIKROBASE module in the "Mikro-E Clicks" group, naming its
 * controller and viewer classes. It leaves device support to the base class and reports a fixed
 * support level of 10.
 */
package com.microchip.mikrobus.nRFC;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "nRFC.png")
public class nRFC extends MIKROBASE {

    public nRFC() {
        group = "Mikro-E Clicks";
        subCategory ="Wireless Connectivity";
                
        controllerClass = nRFCController.class;
        viewerClass = nRFCViewer.class;
    }

    @Override
    public String getName() {
        return "nRFC";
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
