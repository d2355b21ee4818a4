/*
 * Registers the TempLog click as a module. The constructor files it under Sensors and names the
 * controller and viewer classes to build it from.
 */
package com.microchip.mikrobus.TempLog;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "TempLog.png")
public class TempLog extends MIKROBASE {

	public TempLog() {

		group = "Mikro-E Clicks";
		subCategory = "Sensors";
		controllerClass = TempLogController.class;
		viewerClass = TempLogViewer.class;

	}
	
	@Override
	public String getName() {
		return "TempLog";
	}
	
	@Override
	public boolean supports(DeviceDescription device) {
		// No extra device check here; support is left to the base class.
		return super.supports(device);
	}
	
	@Override
	public int getSupportLevel()
	{
		return 10;
	}

}
