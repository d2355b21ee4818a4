/*
 * Registers the MCP2542 click in the "Mikro-E Clicks" group under "Interface" and links it to its
 * controller and viewer classes.
 */
package com.microchip.mikrobus.MCP2542;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MCP2542.png")
public class MCP2542 extends MIKROBASE
{

    public MCP2542()
    {
        group = "Mikro-E Clicks";
        subCategory = "Interface";

        controllerClass = MCP2542Controller.class;
        viewerClass = MCP2542Viewer.class;
    }

    @Override
    public String getName()
    {
        return "MCP2542";
    }

    @Override
    public boolean supports(DeviceDescription device)
    {
        return super.supports(device);
    }
    
    /**
     * Returns a constant 10, and device filtering is left entirely to MIKROBASE.supports().
     */
    @Override
    public int getSupportLevel()
    {
        return 10;
    }
}
