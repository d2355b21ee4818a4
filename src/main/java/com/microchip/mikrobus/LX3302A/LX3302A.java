/*
 * Registers the LX3302A click as a sensor module in the Mikro-E Clicks group and wires in its
 * controller and viewer classes. It is offered for any device whose lowercased name contains
 * pic10, pic12, pic16 or pic18.
 */
package com.microchip.mikrobus.LX3302A;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "LX3302A.png")
public class LX3302A extends MIKROBASE {

    public LX3302A(){
        group               = "Mikro-E Clicks";
        subCategory         = "Sensors";
        controllerClass     = LX3302AController.class;
        viewerClass         = LX3302AViewer.class;
    }

    @Override
    public String getName() {
        return "LX3302A";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        String deviceName = device.getName().toLowerCase();

        if (deviceName.contains("pic10") ||
                deviceName.contains("pic12") ||
                deviceName.contains("pic16") ||
                deviceName.contains("pic18")
                ) {
            return true;
        }
        return false;
    }

    @Override
    public int getSupportLevel(){
        // Fixed level: every device that passes supports() gets 10.
        return 10;
    }
}
