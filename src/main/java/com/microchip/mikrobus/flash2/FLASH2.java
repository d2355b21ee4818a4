/*
 * Registers the serial flash click as a module in the Storage subcategory, shown as FLASH2, and
 * names its controller and viewer classes for the base class.
 */
package com.microchip.mikrobus.flash2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="flash2.png")
public class FLASH2 extends MIKROBASE {

    public FLASH2() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Storage";
        this.controllerClass = FLASH2Controller.class;
        this.viewerClass = FLASH2Viewer.class;
    }

    @Override
    public String getName() {
        return "FLASH2";
    }

    /**
     * Leaves device support entirely to the base class check.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
}
