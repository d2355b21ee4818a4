/*
 * Registers the RN4678 click as a library module. The constructor files it under its group and
 * subcategory and binds the controller and viewer classes. Device support is left to the base
 * class, and the support level is fixed at 10.
 */
package com.microchip.mikrobus.rn4678;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "rn4678.png")
public class rn4678 extends MIKROBASE {

    public rn4678() {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = rn4678Controller.class;
        viewerClass = rn4678Viewer.class;
    }

    @Override
    public String getName() {
        return "RN4678";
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
