package com.microchip.mikrobus.ammeter;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Registers the Ammeter click in the Mikro-E Clicks group under Mixed-Signal, and pairs it with
 * AmmeterController and AmmeterViewer.
 */
@MCCIconPath(resourcePath = "Ammeter.png")
public class Ammeter extends MIKROBASE {

    public Ammeter() {
        group = "Mikro-E Clicks";  //change the name here to the click group
        subCategory = "Mixed-Signal"; //change the name here to add click sub-category
        controllerClass = AmmeterController.class;
        viewerClass = AmmeterViewer.class;
    }

    @Override
    public String getName() {
        return "Ammeter"; //change the name of the click HERE
    }
    
    @Override
    public boolean supports(DeviceDescription device) {
        // Adds no device restriction of its own; support is whatever the base class decides.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
