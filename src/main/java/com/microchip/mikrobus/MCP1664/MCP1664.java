/*
 * Registers the MCP1664 click as a module in the "Power Management" subcategory and links it to
 * the controller and viewer classes that supply its logic and configuration screen.
 */
package com.microchip.mikrobus.MCP1664;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="MCP1664.png")
public class MCP1664 extends MIKROBASE {
	public MCP1664() {
		this.group = "Mikro-E Clicks";
		this.subCategory = "Power Management";

		this.controllerClass = MCP1664Controller.class;
		this.viewerClass = MCP1664Viewer.class;
	}

	@Override
	public String getName() {
		return "MCP1664";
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
