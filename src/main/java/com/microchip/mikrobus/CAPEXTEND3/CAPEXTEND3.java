/*
 * Registers the click as a module: the constructor fixes its catalog group and subcategory and
 * names the controller and viewer classes the framework creates, while the overrides report a
 * fixed name, leave device support to the base class and give a constant support level.
 */
package com.microchip.mikrobus.CAPEXTEND3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 *
 * This class represents a module providing support for the CAPEXTEND3 module.
 *
 *
*/
@MCCIconPath(resourcePath = "CAPEXTEND3.png")
public class CAPEXTEND3 extends MIKROBASE {

    public CAPEXTEND3() {

   
        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";
        controllerClass = CAPEXTEND3Controller.class;
        viewerClass = CAPEXTEND3Viewer.class;
    }

    @Override
    public String getName() {
        return "CAPEXTEND3";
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
