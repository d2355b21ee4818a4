/*
 * Registers the altitude click as a module. The constructor sets its menu group and subcategory
 * and the controller and viewer classes to build, device support is left to the base class, and
 * the support level is a fixed 10.
 */
package com.microchip.mikrobus.altitude;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="altitude.png")
public class Altitude  extends MIKROBASE {
    public Altitude() {
        this.group ="Mikro-E Clicks";
        this.subCategory = "Sensors";       
        this.controllerClass = AltitudeController.class;
        this.viewerClass = AltitudeViewer.class;
    }
    
    @Override
    public String getName() { return "Altitude"; }
    
    public boolean supports(DeviceDescription d) {
        if(super.supports(d)) {
            return true;
        }
        else 
        {
            return false;                
        }
    }
    
    public int getSupportLevel() {
        return 10;
    }   
    
}
