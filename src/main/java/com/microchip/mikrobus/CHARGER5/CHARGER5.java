/*
 * Registers the CHARGER5 click as a module in the "Mikro-E Clicks" group under Power Management,
 * naming the controller and viewer classes that build its settings and its view.
 */
package com.microchip.mikrobus.CHARGER5;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "CHARGER5.png")
public class CHARGER5 extends MIKROBASE {

	{
		this.group = "Mikro-E Clicks";
		this.subCategory = "Power Management";
		this.controllerClass = CHARGER5Controller.class;
		this.viewerClass = CHARGER5Viewer.class;
	}

	@Override
	public String getName() {

		return "CHARGER5";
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
