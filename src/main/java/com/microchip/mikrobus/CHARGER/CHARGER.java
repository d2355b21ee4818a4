package com.microchip.mikrobus.CHARGER;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Defines the properties of a Module.
 *
 */
@MCCIconPath(resourcePath = "CHARGER.png")
public class CHARGER extends MIKROBASE {

    {
        // The controller and viewer are referenced as Class objects, so renaming either class
        // means changing these lines too.
        this.group = "Mikro-E Clicks";
        this.controllerClass = CHARGERController.class;
        this.viewerClass = CHARGERViewer.class;
    }
    

    @Override
    public String getName() {
        return "CHARGER";
    }
    
    /**
     * Returns if this module is supported on the given device description
     * @param device A device description
     * @return true if the device supports this module
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    /**
     * Returns the level of support of this module
     * @return The level of support of this module
     */
    @Override
    public int getSupportLevel() {
        // The level is fixed at 10 for every device, while supports() adds no checks of its own
        // beyond MIKROBASE.
        return 10;
    }
}
