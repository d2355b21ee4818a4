/*
 * Registers the 4-20mA T click as a module. The constructor files it under the Interface
 * subcategory and names the controller and viewer classes to build it from.
 */
package com.microchip.mikrobus.TX420mA;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "TX420mA.png")
public class TX420mA extends MIKROBASE {

	public TX420mA() {

		group = "Mikro-E Clicks";
		subCategory = "Interface";
		controllerClass = TX420mAController.class;
		viewerClass = TX420mAViewer.class;

	}
	
	@Override
	public String getName() {
		return "4-20mA T";
	}
	
	@Override
	public boolean supports(DeviceDescription device) {
		// Adds no device check of its own, so support is whatever the base class decides.
		return super.supports(device);
	}
	
	@Override
	public int getSupportLevel()
	{
		return 10;
	}
}
