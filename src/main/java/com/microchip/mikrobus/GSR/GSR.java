/*
 * Registers the GSR click with the framework: its group, subcategory and name, and the controller
 * and viewer classes built for it.
 */
package com.microchip.mikrobus.GSR;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "GSR.png")
public class GSR extends MIKROBASE {

    public GSR() {

        // Set the thematic group to which this module pertains
        this.group = "Mikro-E Clicks";
        // Set the click subCategory
        this.subCategory = "Sensors";

        // GSRController configures SPI in mode 0 and chooses the driver and example files to
        // generate.
        this.controllerClass = GSRController.class;
        this.viewerClass = GSRViewer.class;
    }
    
    @Override
    public String getName() {
        return "GSR";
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
