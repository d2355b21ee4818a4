/*
 * Registers the MCP2003B click in the "Mikro-E Clicks" group under "Interface" and links it to its
 * controller and viewer classes.
 */
package com.microchip.mikrobus.MCP2003B;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MCP2003B.png")
public class MCP2003B extends MIKROBASE // NO_UCD (use private)
{

    public MCP2003B()
    {
        group = "Mikro-E Clicks";
        subCategory = "Interface";

        controllerClass = MCP2003BController.class;
        viewerClass = MCP2003BViewer.class;
    }

    @Override
    public String getName()
    {
        return "MCP2003B";
    }

    @Override
    public boolean supports(DeviceDescription device)
    {
        return super.supports(device);
    }
    
    /**
     * Returns a constant 10, while supports() only forwards to the base check, so any device
     * filtering comes from MIKROBASE.
     */
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
