/*
 * Registers the touchpad click as a library entry. The constructor files it under a group and
 * subcategory and names the controller and viewer classes that the base type works with, while the
 * support check is left to the base class.
 */
package com.microchip.mikrobus.touchpad;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "touchpad.png")
public class touchpad extends MIKROBASE {

	public touchpad() {

		group = "Mikro-E Clicks";
		subCategory = "Human-Machine Interface";

		controllerClass = touchpadController.class;
		viewerClass = touchpadViewer.class;
	}

	@Override
	public String getName() {
		return "Touchpad";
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
