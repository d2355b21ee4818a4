/*
 * Describes the GPS3 click to the shared base class: its display name, its group and subcategory,
 * and the controller and viewer classes that handle its settings and screen, while device support
 * is left entirely to the base check.
 */
package com.microchip.mikrobus.GPS.GPS3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "gps3.png")
public class GPS3 extends MIKROBASE {

    public GPS3() {

        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";
        this.controllerClass = GPS3Controller.class;
        this.viewerClass = GPS3Viewer.class;

    }

    @Override
    public String getName() {
        return "GPS3";
    }
    
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
     
    @Override
    public int getSupportLevel() 
    {
        return 10;
    }
}
