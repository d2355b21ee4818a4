/*
 * Registers the water detection click as a module. The constructor sets its menu group and
 * subcategory, and names the controller and viewer classes the framework builds. Device support is
 * decided by the base class unchanged, and the support level is a fixed 10.
 */
package com.microchip.mikrobus.WaterDetect;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="WaterDetect.png")
public class WaterDetect  extends MIKROBASE {
    public WaterDetect() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Sensors";
        this.controllerClass = WaterDetectController.class;
        this.viewerClass = WaterDetectViewer.class;
    }

    @Override
    public String getName() {
        return "WaterDetect";
    }

    public boolean supports(DeviceDescription d) {
        if (super.supports(d)) {
            return true;
        } else {
            return false;
        }
    }

    public int getSupportLevel() {
        return 10;
    }

}
