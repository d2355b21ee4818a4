package com.microchip.mikrobus.gyro;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

// Gyro class.
/**
 * Gyro class.
 */
@MCCIconPath(resourcePath = "gyro.png")
public class Gyro extends MIKROBASE {

    /**
     * Gyro constructor.
     */
    public Gyro() {

        // Kept identical to the HDC1000 module's strings so both clicks are listed under one group
        // and sub-category.
        group = "Mikro-E Clicks";
        subCategory = "Sensors";

        // Register the Controller class associated with this module.
        controllerClass = GyroController.class;

        // Register the Viewer class associated with this module.
        viewerClass = GyroViewer.class;
    }
    // End of Gyro constructor.

    /**
     * Get the name information.
     */
    @Override
    public String getName() {
        return "Gyro";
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
        // Fixed level 10, the same value HDC1000 returns; whether a device is supported is left
        // wholly to MIKROBASE.supports.
        return 10;
    }
    // End of getSupportLevel();

}
// End of Gyro class.
