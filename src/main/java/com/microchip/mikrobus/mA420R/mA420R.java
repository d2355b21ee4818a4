/*
 * Describes the 4-20mA R click as a module: the constructor fills the inherited group, "Interface"
 * subcategory, controller class and viewer class fields, and the overrides report its display name
 * and a support level of 10.
 */
package com.microchip.mikrobus.mA420R;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="ma420r_1.png")
public class mA420R extends MIKROBASE {

	public mA420R() {
		   this.group = "Mikro-E Clicks";
	       this.subCategory = "Interface";
	       
	       this.controllerClass = mA420RController.class;
	       this.viewerClass = mA420RViewer.class;
	}

	@Override
	public String getName() {
		return "4-20mA R";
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
