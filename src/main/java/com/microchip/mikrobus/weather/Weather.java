/*
 * Registers the Weather click as a module in the Sensors subcategory and pairs it with the
 * controller and viewer classes that supply its settings and screen.
 */
package com.microchip.mikrobus.weather;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Weather.png")
public class Weather extends MIKROBASE {

    public Weather()
    {
        super();
        group = "Mikro-E Clicks";
        subCategory = "Sensors";

        this.controllerClass = WeatherController.class;
        this.viewerClass = WeatherViewer.class;
    }

    @Override
    public String getName() {
        return "Weather";
    }

    @Override
    public boolean supports(DeviceDescription deviceDescription) {
        // Support is decided wholly by the base class.
        return super.supports(deviceDescription);
    }

    @Override
    public int getSupportLevel()
    {
        // A fixed level of 10, whatever the device.
        return 10;
    }
}
