/*
 * Registers the MCP16331INV click as a module in the "Power Management" subcategory and links it
 * to the controller and viewer classes that supply its logic and configuration screen.
 */
package com.microchip.mikrobus.MCP16331INV;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="MCP16331INV.png")
public class MCP16331INV extends MIKROBASE {
	public MCP16331INV() {
		this.group = "Mikro-E Clicks";
		this.subCategory = "Power Management";

		this.controllerClass = MCP16331INVController.class;
		this.viewerClass = MCP16331INVViewer.class;
	}

	@Override
	public String getName() {
		return "MCP16331INV";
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
