/*
 * Registers the voltmeter click as a library entry. The constructor files it under a group and
 * subcategory and names the controller and viewer classes that the base type works with, while the
 * support check is left to the base class.
 */
package com.microchip.mikrobus.voltmeter;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "voltmeter.png")
public class voltmeter extends MIKROBASE {

	public voltmeter() {

		group = "Mikro-E Clicks";
		subCategory = "Mixed-Signal";

		controllerClass = voltmeterController.class;
		viewerClass = voltmeterViewer.class;
	}

	@Override
	public String getName() {
		return "VOLTMETER";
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
