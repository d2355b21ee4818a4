/*
 * Registers the ATA663254 click with its group and subcategory. It hands the base class the
 * controller and viewer types to build for it, and reports its name and a fixed support level of
 * 10, while device support is decided by the base class.
 */
package com.microchip.mikrobus.ATA663254;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
* This is the main driver class which describes the ATA663254 plugin.
*
*/
@MCCIconPath(resourcePath = "ATA663254.png")
public class ATA663254 extends MIKROBASE {
    public ATA663254(){
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = ATA663254Controller.class;
        viewerClass = ATA663254Viewer.class;
    }

    @Override
    public String getName() {
        return "ATA663254";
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
