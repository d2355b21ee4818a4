/*
 * Registers the ATA663211 click with its group and subcategory. It hands the base class the
 * controller and viewer types to build for it, and reports its name and a fixed support level of
 * 10, while device support is decided by the base class.
 */
package com.microchip.mikrobus.ATA663211;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
* This is the main driver class which describes the ATA663211 plugin.
*
*/
@MCCIconPath(resourcePath = "ATA663211.png")
public class ATA663211 extends MIKROBASE {
    public ATA663211(){
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = ATA663211Controller.class;
        viewerClass = ATA663211Viewer.class;
    }

    @Override
    public String getName() {
        return "ATA663211";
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
