/*
 * Registers the WiFiPlus click as a module: the constructor fills in its group, subcategory and
 * the controller and viewer classes to use, while the overrides give its name, defer device
 * support to the base class and return a fixed support level.
 */
package com.microchip.mikrobus.WIFIPLUS;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "WiFiPlus.png")
public class WiFiPlus extends MIKROBASE
{
    public WiFiPlus()
    {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = WiFiPlusController.class;   
        viewerClass = WiFiPlusViewer.class; 
    }
    
    @Override
    public String getName() 
    {
        return "WiFiPlus";
    }
    
    @Override
    public boolean supports(DeviceDescription device)
    {
        return super.supports(device);
    }    

    @Override
    public int getSupportLevel() {
        return 10;
    }    
}
