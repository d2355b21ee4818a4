/*
 * Declares the RS232 click module. The constructor files it under fixed group and subcategory
 * labels and ties it to RS232Controller for settings and code output and to RS232Viewer for its
 * panel.
 */
package com.microchip.mikrobus.RS232;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="RS232.png")
public class RS232 extends MIKROBASE
{
	public RS232() 
	{
		group = "Mikro-E Clicks";
		subCategory = "Interface";
		controllerClass = RS232Controller.class;
		viewerClass = RS232Viewer.class;
	}
	
	@Override
	public String getName() 
	{
		return "RS232";
	}
	
	@Override
	public boolean supports(DeviceDescription device) 
	{
		// Adds no device check of its own, so any device the base class accepts is accepted here.
		return super.supports(device);
	}
	
	@Override
	public int getSupportLevel() 
	{
		return 10;
	}
}
