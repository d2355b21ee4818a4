/*
 * Declares the AudioAmp click as a module in the Mikro-E Clicks group and Audio and Voice
 * subcategory, and names its controller and viewer classes. Device support comes from the base
 * class, and the support level is fixed.
 */
package com.microchip.mikrobus.AudioAmp;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "AudioAmp.png")
public class AudioAmp extends MIKROBASE{

    public AudioAmp() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Audio and Voice";
        this.controllerClass = AudioAmpController.class;
        this.viewerClass = AudioAmpViewer.class;
    }

    @Override
    public String getName() {
        return "AudioAmp";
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
