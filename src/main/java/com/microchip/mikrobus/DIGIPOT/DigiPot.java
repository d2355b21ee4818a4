/*
 * Registers the DigiPot click as a MIKROBASE module in the same group and subcategory as DAC3 and
 * links it to DigiPotController and DigiPotViewer. Device support checks are left to the base
 * class.
 */
package com.microchip.mikrobus.DIGIPOT;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="DigiPot.png")
public class DigiPot extends MIKROBASE{
    
    public DigiPot() {
        // set instance variables expected by base class
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";
        controllerClass = DigiPotController.class;
        viewerClass = DigiPotViewer.class;
    }

    @Override
    public String getName() {
        return "DigiPot";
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
