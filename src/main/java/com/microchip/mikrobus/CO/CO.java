/*
 * Registers the CO click as a selectable module under the "Mikro-E Clicks" group and "Sensors"
 * subcategory. It names COController and COViewer as the classes that supply its logic and its
 * settings panel.
 */
package com.microchip.mikrobus.CO;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "CO.png")
public class CO extends MIKROBASE {

    public CO() {
        group = "Mikro-E Clicks";
        subCategory = "Sensors";
        controllerClass = COController.class;
        viewerClass = COViewer.class;
    }

    @Override
    public String getName()
    {
        return "CO";
    }

    @Override
    public boolean supports(DeviceDescription device)
    {
        // Defers entirely to the base-class device check, so the CO click adds no device
        // restriction of its own.
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // A fixed support level of 10, the same value the DAC click returns.
        return 10;
    }
}
