/*
 * Registers the USB-SPI click as a module of the shared click base class. The constructor links
 * the framework to its controller and viewer classes and sets the module's group and sub-category.
 * The name and support level are fixed constants.
 */
package com.microchip.mikrobus.USBSPI;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "USBSPI.png")
public class USBSPI extends MIKROBASE {

    public USBSPI() {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = USBSPIController.class;
        // Both class references are stored rather than instantiated here.
        viewerClass = USBSPIViewer.class;
    }

    @Override
    public String getName() {
        return "USBSPI";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }

    @Override
    public int getSupportLevel() {
        // This is a constant and does not depend on the device passed to supports.
        return 10;
    }
}
