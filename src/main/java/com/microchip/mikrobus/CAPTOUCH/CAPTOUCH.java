/*
 * Declares the CAPTOUCH click to the framework: the constructor sets its group and subcategory and
 * names the controller and viewer classes to create, getName returns a fixed name, supports
 * forwards to the base check, and the support level is always 10.
 */
package com.microchip.mikrobus.CAPTOUCH;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 *
 * This class represents a module providing support for the CAPTOUCH module.
 *
 *
*/
@MCCIconPath(resourcePath = "CAPTOUCH.png")
public class CAPTOUCH extends MIKROBASE {

    public CAPTOUCH() {

   
        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";
        controllerClass = CAPTOUCHController.class;
        viewerClass = CAPTOUCHViewer.class;
    }

    @Override
    public String getName() {
        return "CAPTOUCH";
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
