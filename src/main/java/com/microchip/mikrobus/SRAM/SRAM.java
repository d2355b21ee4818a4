/*
 * Describes the SRAM click to the base module class: the group and subcategory it is listed under,
 * SRAMController and SRAMViewer as its controller and viewer types, its name and a fixed support
 * level. Device support is left to the base class.
 */
package com.microchip.mikrobus.SRAM;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "SRAM.png")
public class SRAM extends MIKROBASE {
    public SRAM() {

        group = "Mikro-E Clicks";
        subCategory = "Storage";

        controllerClass = SRAMController.class;
        viewerClass = SRAMViewer.class;
    }

    @Override
    public String getName() {
        return "SRAM";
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
