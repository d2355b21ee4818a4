package com.microchip.mikrobus.USBUART;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "USBUART.png")
public class USBUART extends MIKROBASE {

    /**
     * controllerClass and viewerClass tie this module to USBUARTController and USBUARTViewer;
     * group and subCategory only decide where the click is listed.
     */
    public USBUART() {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = USBUARTController.class;
        viewerClass = USBUARTViewer.class;
    }

    @Override
    public String getName() {
        return "USBUART";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Adds no device check of its own, so exactly the devices MIKROBASE accepts are supported.
        return super.supports(device);

    }
    /**
     * Return the level of support this module provides for the specified
     * device.
     *
     * @return the support level of the module
     */
    @Override
    public int getSupportLevel() {
        // Fixed level that does not depend on the device.
        return 10;
    }
}
