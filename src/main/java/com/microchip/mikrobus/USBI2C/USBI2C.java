/*
 * Registers the USB-I2C click as a module of the shared click base class. The constructor links
 * the framework to the controller and viewer classes that run and display it, and sets the
 * module's group and sub-category. The name and support level are fixed constants.
 */
package com.microchip.mikrobus.USBI2C;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "USBI2C.png")
public class USBI2C extends MIKROBASE {
    
    public USBI2C() {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        // Both class references are stored rather than instantiated here.
        controllerClass = USBI2CController.class;
        viewerClass = USBI2CViewer.class;
    }

    @Override
    public String getName() {
        return "USBI2C";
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
