/*
 * Registers the DAC3 click as a MIKROBASE module: the constructor fills the inherited catalog
 * fields and links the module to its controller and viewer classes by class object.
 */
package com.microchip.mikrobus.DAC3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="DAC3.png")
public class DAC3 extends MIKROBASE {

    public DAC3() {
        // set instance variables expected by base class
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";
        controllerClass = DAC3Controller.class;
        viewerClass = DAC3Viewer.class;
    }

    @Override
    public String getName() {
        return "DAC3";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Device support is decided entirely by the base class; this override adds no checks of
        // its own.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
