/*
 * Registers the SQIFLASH click under Mikro-E Clicks, in the Storage subcategory. It points the
 * click at its controller and viewer classes and uses MIKROBASE's device support check.
 */
package com.microchip.mikrobus.SQIFlash;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="SQIFLASH.png")
public class SQIFLASH extends MIKROBASE {

	public SQIFLASH() {
		group = "Mikro-E Clicks";
		subCategory = "Storage";
		controllerClass = SQIFLASHController.class;
		viewerClass = SQIFLASHViewer.class;
	}

	@Override
	public String getName() {
		return "SQIFLASH";
	}

	@Override
	public boolean supports( DeviceDescription device ) {
		return super.supports(device);
	}

	@Override
	public int getSupportLevel() {
		// A fixed support level of 10, the same value the SKYWIRE click returns.
		return 10;
	}
}
