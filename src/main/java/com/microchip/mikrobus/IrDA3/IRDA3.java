/*
 * Registers the IRDA3 click for the MIKROBASE framework. The constructor sets its group,
 * subcategory, controller class and viewer class, device support is left to the inherited check,
 * and the support level is fixed at 10.
 */
package com.microchip.mikrobus.IrDA3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "IRDA3.png")
public class IRDA3 extends MIKROBASE {

    public IRDA3() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";
        this.controllerClass = IRDA3Controller.class;
        this.viewerClass = IRDA3Viewer.class;
    }

    @Override
    public String getName() {
        return "IRDA3";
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
