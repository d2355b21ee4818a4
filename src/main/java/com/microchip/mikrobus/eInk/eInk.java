/*
 * Registers the eInk click as a module filed under the Display subcategory, naming its controller
 * and viewer classes; the overrides give its name, a support level of 10 and the base class's
 * device check.
 */
package com.microchip.mikrobus.eInk;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="eInk.png")
public class eInk
        extends MIKROBASE
{

    public eInk() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Display";
        this.controllerClass = eInkController.class;
        this.viewerClass = eInkViewer.class;
    }

    @Override
    public String getName() {
        return "eInk";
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
