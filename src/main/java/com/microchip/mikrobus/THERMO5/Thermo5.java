/*
 * Describes the Thermo5 module to MIKROBASE. The constructor sets its group and the Sensors
 * subcategory and points it at Thermo5Controller and Thermo5Viewer. Device support is left to the
 * base check, and a fixed support level of 10 is returned.
 */
package com.microchip.mikrobus.THERMO5;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Thermo5.png")
public class Thermo5 extends MIKROBASE{

	public Thermo5() {
    group = "Mikro-E Clicks";
    subCategory = "Sensors";
        controllerClass = Thermo5Controller.class;
        viewerClass = Thermo5Viewer.class;

    }

	@Override
	public String getName() {
	     return "Thermo5";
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
