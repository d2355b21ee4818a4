/*
 * Describes the TOUCHKEY4 module to MIKROBASE. The constructor sets its group and the
 * Human-Machine Interface subcategory and points it at TOUCHKEY4Controller and TOUCHKEY4Viewer.
 * Device support is left to the base check, and a fixed support level of 10 is returned.
 */
package com.microchip.mikrobus.TOUCHKEY4;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "TOUCHKEY4.png")
public class TOUCHKEY4 extends MIKROBASE{

	public TOUCHKEY4() {
        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";
        controllerClass = TOUCHKEY4Controller.class;
        viewerClass = TOUCHKEY4Viewer.class;

    }

	@Override
	public String getName() {
	     return "TOUCHKEY4";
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
