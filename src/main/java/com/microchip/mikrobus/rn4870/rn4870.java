/*
 * Registers the RN4870 click as a library module. The constructor files it under its group and
 * subcategory and binds the controller and viewer classes. Device support is left to the base
 * class, and the support level is fixed at 10.
 */
package com.microchip.mikrobus.rn4870;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "rn4870.png")
public class rn4870 extends MIKROBASE {

    public rn4870() {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = rn4870Controller.class;
        viewerClass = rn4870Viewer.class;
    }

    @Override
    public String getName() {
        return "RN4870";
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
