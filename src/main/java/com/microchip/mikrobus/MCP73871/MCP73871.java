/*
 * Registers the MCP73871 click as a power-management module and points the framework at its
 * controller and viewer classes. Device support is left to the base class, and the support level
 * is the fixed value 10.
 */
package com.microchip.mikrobus.MCP73871;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "MCP73871.png")
public class MCP73871 extends MIKROBASE {

    public MCP73871(){
        this.group =  "Mikro-E Clicks";
        this.subCategory = "Power Management";
        this.controllerClass = MCP73871Controller.class;
        this.viewerClass = MCP73871Viewer.class;
    }

    @Override
    public String getName() {
        return "MCP73871";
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
