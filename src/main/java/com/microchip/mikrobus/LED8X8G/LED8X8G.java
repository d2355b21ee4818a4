/*
 * Registers an 8x8 LED matrix click as a module, tying it to a display category and to its
 * controller and viewer classes, with device support left entirely to the base class.
 */
package com.microchip.mikrobus.LED8X8G;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="LED8X8G.png")
public class LED8X8G extends MIKROBASE {
	
	public LED8X8G() {
		group = "Mikro-E Clicks";
		subCategory = "Display";
		controllerClass = LED8X8GController.class;
		viewerClass = LED8X8GViewer.class;
	}
	

	@Override
	public String getName() {
		return "LED8X8G";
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
