/*
 * Declares the Air Quality click as a module in the Mikro-E Clicks group and Sensors subcategory,
 * and names its controller and viewer classes. Device support is left to the base class, and the
 * support level is fixed.
 */
package com.microchip.mikrobus.AirQuality;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "AirQuality.png")
public class AirQuality extends MIKROBASE{

    public AirQuality() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Sensors";
        this.controllerClass = AirQualityController.class;
        this.viewerClass = AirQualityViewer.class;
    }

    @Override
    public String getName() {
        return "AirQuality";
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
