/*
 * Registers the current click: the constructor sets the group, the Sensors subcategory, and
 * CurrentController and CurrentViewer as the controller and viewer classes, and the overrides give
 * its name and a fixed support level.
 */
package com.microchip.mikrobus.current;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Current.png")
public class Current extends MIKROBASE {

    public Current() {

        group = "Mikro-E Clicks";
        subCategory = "Sensors";
        
        controllerClass = CurrentController.class;
        viewerClass = CurrentViewer.class;         
    }

    @Override
    public String getName() {
        return "Current";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Support depends only on the inherited implementation.
        return super.supports(device);
    }

    
    @Override
    public int getSupportLevel() {
        return 10;
   }
}
