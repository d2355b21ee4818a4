/*
 * Registers the DAC click as a selectable module under the "Mikro-E Clicks" group and
 * "Mixed-Signal" subcategory. It names DACController and DACViewer as the classes that supply its
 * logic and its settings panel.
 */
package com.microchip.mikrobus.DAC;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "DAC.png")
public class DAC extends MIKROBASE {

    public DAC() {
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";
        controllerClass = DACController.class;
        viewerClass = DACViewer.class;
    }

    @Override
    public String getName()
    {
        return "DAC";
    }

    @Override
    public boolean supports(DeviceDescription device)
    {
        // Defers entirely to the base-class device check, so this click adds no device
        // restriction.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // A fixed support level of 10.
        return 10;
    }
}
