/*
 * Describes the two-relay click as a MIKROBASE module in the miscellaneous subcategory, linking
 * the controller and viewer classes the base class uses and leaving device support entirely to the
 * base class.
 */
package com.microchip.mikrobus.relay;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "Relay.png")
public class Relay
        extends MIKROBASE {
    public Relay() {
        group = "Mikro-E Clicks";
        subCategory = "Miscellaneous";
        controllerClass = RelayController.class;
        viewerClass = RelayViewer.class;
    }

    @Override
    public String getName() {
        return "Relay";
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
