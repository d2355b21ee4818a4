/*
 * Registers the WiFi3 click as a module: the constructor fills in its group, subcategory and the
 * controller and viewer classes to use, while the overrides give its name, defer device support to
 * the base class and return a fixed support level.
 */
package com.microchip.mikrobus.WIFI3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "WiFi3.png")
public class WiFi3 extends MIKROBASE
{
    public WiFi3()
    {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = WiFi3Controller.class;   
        viewerClass = WiFi3Viewer.class;    
    }
    
    @Override
    public String getName() 
    {
        return "WiFi3";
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
