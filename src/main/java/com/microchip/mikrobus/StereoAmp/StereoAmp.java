/*
 * Describes the StereoAmp click to the base module class: the group and subcategory it is listed
 * under, StereoAmpController and StereoAmpViewer as its controller and viewer types, its name and
 * a fixed support level. Device support is left to the base class.
 */
package com.microchip.mikrobus.StereoAmp;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "StereoAmp.png")
public class StereoAmp extends MIKROBASE {
    public StereoAmp() {

        group = "Mikro-E Clicks";
        subCategory = "Audio and Voice";

        controllerClass = StereoAmpController.class;
        viewerClass = StereoAmpViewer.class;

    }

    @Override
    public String getName() {
        return "StereoAmp";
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
