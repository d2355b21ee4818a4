package com.microchip.mikrobus.hdc1000;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

// HDC1000 class.
/**
 * HDC1000 class.
 */
@MCCIconPath(resourcePath = "HDC1000.png")
public class HDC1000 extends MIKROBASE {

    /**
     * HDC1000 constructor.
     */
    public HDC1000() {

        // Kept identical to the Gyro module's strings so both clicks are listed under one group
        // and sub-category.
        group = "Mikro-E Clicks";
        subCategory = "Sensors";

        // Register the Controller class associated with this module.
        controllerClass = HDC1000Controller.class;

        // Register the Viewer class associated with this module.
        viewerClass = HDC1000Viewer.class;
    }
    // End of HDC1000 constructor.

    /**
     * Get the name information.
     */
    @Override
    public String getName() {
        return "HDC1000";
    }
    // End of getName()

    /**
     * Get the support information.
     */
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
    // End of supports(DeviceDescription device)

    /**
     * Get support level.
     */
    @Override
    public int getSupportLevel() {
        // Fixed level 10, matching Gyro; whether a device is supported is left wholly to
        // MIKROBASE.supports.
        return 10;
    }
    // End of getSupportLevel();

}
// End of HDC1000 class.
