/*
 * Registers the ATA6563 click under the interface subcategory, linking its controller and viewer
 * classes, with a fixed display name and a support level of 10.
 */
package com.microchip.mikrobus.ATA6563;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "ATA6563.png")
public class ATA6563 extends MIKROBASE {

    public ATA6563() { 
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        
        controllerClass = ATA6563Controller.class;
        viewerClass = ATA6563Viewer.class;
    }

    @Override
    public String getName() {
        return "ATA6563";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Support is decided by the base check alone.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
