package com.microchip.mikrobus.heartrate;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * Plug-in entry for the Heart rate click. It registers the controller and viewer classes and
 * reports a fixed support level of 10.
 */
@MCCIconPath(resourcePath="Heartrate.png")
public class Heartrate extends MIKROBASE
{

    public Heartrate()
    {

        //Note: Set group to "Mikro-E Clicks", and sub category to your project name. Do NOT change other value.
        this.group = "Mikro-E Clicks";
        this.subCategory = "Sensors";
        //Add module controller class for Heartrate
        this.controllerClass = HeartrateController.class;
        
        //Add module viewer class for Heartrate
        this.viewerClass = HeartrateViewer.class;
    }

    @Override // Do NOT require to change return value. Keep as the same
    public String getName()
    {
        return "Heartrate";
    }

    @Override // Do NOT require to change return value. Keep as the same
    public boolean supports(DeviceDescription device)
    {
        // Device support is left entirely to the base class.
        return super.supports(device);
    }
    
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
