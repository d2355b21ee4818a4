/*
 * Registers the Nano GPS click with the framework. The constructor sets its menu group and
 * subcategory and names the controller and viewer classes that supply its behaviour and settings
 * pane. Support checks defer entirely to the base class.
 */
package com.microchip.mikrobus.GPS.GPSNano;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Nano GPS click demo board
 */
@MCCIconPath(resourcePath = "nano_gps_click.png")
public class GPSNano extends MIKROBASE {

    public GPSNano() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";
        this.controllerClass = GPSNanoController.class;
        this.viewerClass = GPSNanoViewer.class;
    }

    /**
     * Gets the name of the module
     *
     * @return name of the module
     *
     */
    @Override
    public String getName() {
        return "GPSNano";
    }

    @Override
    public boolean supports(DeviceDescription deviceDescription) {
        return super.supports(deviceDescription);
    }

    @Override
    public int getSupportLevel() {
        // Returns a fixed level of 10, whatever the device.
        return 10;
    }

}
