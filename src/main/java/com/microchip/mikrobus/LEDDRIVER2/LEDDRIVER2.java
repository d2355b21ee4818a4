/*
 * Registers the LED driver click as a module in the power management category and links its
 * controller and viewer classes. Device support is delegated unchanged to the base class, and the
 * support level is fixed at 10.
 */
package com.microchip.mikrobus.LEDDRIVER2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="LEDDRIVER2.png")
public class LEDDRIVER2 extends MIKROBASE {
	
	public LEDDRIVER2() {
		group = "Mikro-E Clicks";
		subCategory = "Power Management";
		controllerClass = LEDDRIVER2Controller.class;
		viewerClass = LEDDRIVER2Viewer.class;
	}
	

	@Override
	public String getName() {
		return "LEDDRIVER2";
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
