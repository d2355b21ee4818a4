/*
 * Registers the MCP73213 click as a power-management module and points the framework at its
 * controller and viewer classes. Device support is left to the base class, and the support level
 * is the fixed value 10.
 */
package com.microchip.mikrobus.MCP73213;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MCP73213.png")
public class MCP73213 extends MIKROBASE {

    public MCP73213(){
        this.group =  "Mikro-E Clicks";
        this.subCategory = "Power Management";
        this.controllerClass = MCP73213Controller.class;
        this.viewerClass = MCP73213Viewer.class;
    }

    @Override
    public String getName() {
        return "MCP73213";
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
