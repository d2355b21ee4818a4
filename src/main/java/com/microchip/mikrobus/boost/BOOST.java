/*
 * Registers the click as a library module: its constructor sets the menu group, the sub-category
 * and the controller and viewer classes used for it, and it reports its name, device support and
 * support level.
 */
package com.microchip.mikrobus.boost;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "BOOST.png")
public class BOOST extends MIKROBASE {

    public BOOST() {
        group = "Mikro-E Clicks";
        subCategory = "Power Management";
        controllerClass = BOOSTController.class;
        viewerClass = BOOSTViewer.class;
    }

    @Override
    public String getName() {
        return "BOOST";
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
