package com.microchip.mikrobus.MCP16331;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * MCP16331 MIKROBASE click module Mikro-E Clicks
 * <BR>
 * MCP16331 click functions as a buck-boost voltage regulator, a switching regulator topology that combines principles of the buck conversion (step-down) and the boost conversion (step-up). A buck converter outputs voltage that is smaller than the input voltage (steps down the input voltage). A boost converter outputs voltage that is greater than the input voltage (steps up the input voltage). By combining these two topologies, MCP16331 click is able to output a regulated DC voltage, which can be set in the code, for input voltage both greater and less than the output voltage.
 */

@MCCIconPath(resourcePath = "MCP16331.png")
public class MCP16331 extends MIKROBASE
{
  /**
   * Places this click under Mikro-E Clicks and Power Management. It also ties the click to
   * MCP16331Controller and MCP16331Viewer, which supply its settings, generated files and panel.
   */
  public MCP16331()
  {
	  group = "Mikro-E Clicks";
	  subCategory = "Power Management";
	  controllerClass = MCP16331Controller.class;
	  viewerClass =MCP16331Viewer.class;
    }
	
  @Override
    public String getName()
    {
        return "MCP16331";
    }

    @Override
    public boolean supports(DeviceDescription device)
    {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel()
    {
    	// Return supported level
    	return 10;
    }
}
