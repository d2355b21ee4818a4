/*
 * Registers the SKYWIRE click under the Mikro-E Clicks group and the Wireless Connectivity
 * subcategory. It links the click to its controller and viewer classes, and leaves the decision on
 * device support to MIKROBASE.
 */
package com.microchip.mikrobus.SKYWIRE;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="SKYWIRE.png")
public class SKYWIRE extends MIKROBASE {
	
	public SKYWIRE() {
		group = "Mikro-E Clicks";
		subCategory = "Wireless Connectivity";
		controllerClass = SKYWIREController.class;
		viewerClass = SKYWIREViewer.class;
	}
	
	@Override
	public String getName() {
		
		return "SKYWIRE";
	}
	
	@Override
	public boolean supports( DeviceDescription device ) {
		
		return super.supports(device);
	}
	
	@Override
	public int getSupportLevel() {
		// A fixed support level of 10, the same value the SQIFLASH click returns.
		return 10;
	}
}
