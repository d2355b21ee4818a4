/*
 * Registers the TouchKey3 click as a module: the constructor files it under a group and
 * subcategory and names the controller and viewer classes, while the overrides give its display
 * name, defer device support to the base check and report a fixed support level of 10.
 */
package com.microchip.mikrobus.touchkey3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "touchkey3.png" )
public class touchkey3 extends MIKROBASE {
    public touchkey3() {
        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";
        this.controllerClass = touchkey3Controller.class;
        this.viewerClass = touchkey3Viewer.class;
    }
    @Override
    public String getName() {
        return "TouchKey3";
    }
    @Override
    public boolean supports(DeviceDescription device) {
    	
            // No extra device filter is applied, so support is whatever the base class decides.
            return super.supports(device);

    }
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
