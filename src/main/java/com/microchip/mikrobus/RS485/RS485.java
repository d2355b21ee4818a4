/*
 * Declares the RS485 click module. The constructor files it under fixed group and subcategory
 * labels and ties it to RS485Controller and RS485Viewer.
 */
package com.microchip.mikrobus.RS485;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="RS485.png")
public class RS485 extends MIKROBASE
{
	public RS485() 
	{
		group = "Mikro-E Clicks";
		subCategory = "Interface";
		controllerClass = RS485Controller.class;
		viewerClass = RS485Viewer.class;
	}
	
	@Override
	public String getName() 
	{
		return "RS485";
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
