package com.microchip.mikrobus.LineFollower;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * LineFollower MIKROBASE click module Mikro-E Clicks
 * <BR>
 * Line Follower click carries an array of five QRE1113 reflective object
 * sensors, read as digital inputs on the U1, U2, U3, U4 and U5 pins.
 */
@MCCIconPath(resourcePath = "LineFollower.png")
public class LineFollower extends MIKROBASE
{
	/**
	 * The group and subCategory place this click in the module list. The two class fields tie it
	 * to its controller and viewer.
	 */
	public LineFollower()
	{
        group = "Mikro-E Clicks";
        subCategory = "Sensors";
        controllerClass = LineFollowerController.class;
        viewerClass = LineFollowerViewer.class;
    }

    @Override
    public String getName()
    {
        return "LineFollower";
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
