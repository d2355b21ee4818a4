/*
 * Describes the Methane click as a module: the constructor fills the inherited group, "Sensors"
 * subcategory, controller class and viewer class fields, and the overrides report its display name
 * and a support level of 10.
 */
package com.microchip.mikrobus.methane;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="Methane.png")
public class Methane extends MIKROBASE {

	public Methane() {
		   this.group = "Mikro-E Clicks";
	       this.subCategory = "Sensors";
	       
	       this.controllerClass = MethaneController.class;
	       this.viewerClass = MethaneViewer.class;
	}

	@Override
	public String getName() {
		return "Methane";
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
