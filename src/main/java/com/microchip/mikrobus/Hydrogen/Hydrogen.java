/*
 * Registers the Hydrogen click with the framework: its group, subcategory and name, and the
 * controller and viewer classes built for it.
 */
package com.microchip.mikrobus.Hydrogen;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Hydrogen.png")
public class Hydrogen extends MIKROBASE {

    public Hydrogen() {

        // Set the thematic group to which this module pertains
        this.group = "Mikro-E Clicks";
        // Set the click subCategory
        this.subCategory = "Sensors";

        // HydrogenController enables the analog output option and passes the load resistance
        // field, default 5000, to the code templates.
        this.controllerClass = HydrogenController.class;
        this.viewerClass = HydrogenViewer.class;
    }
    
    @Override
    public String getName() {
        return "Hydrogen";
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
