/*
 * Registers the MCP25625 click board module, naming the controller and viewer classes that drive
 * its configuration and reporting the name and support level used for it.
 */
package com.microchip.mikrobus.MCP25625;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MCP25625.png")
public class MCP25625 extends MIKROBASE  {
    /**
     * Places the module in the Interface subcategory of the Mikro-E Clicks group.
     */
    public MCP25625() {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = MCP25625Controller.class;
        viewerClass = MCP25625Viewer.class;
    }

    @Override
    public String getName() {
        return "MCP25625";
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
