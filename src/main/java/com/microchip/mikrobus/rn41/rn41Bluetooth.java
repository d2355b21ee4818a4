package com.microchip.mikrobus.rn41;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * The icon resource is found by this path, next to this class.
 */
@MCCIconPath(resourcePath = "clickListIcon.png")
public class rn41Bluetooth extends MIKROBASE {
    
    /**
     * The group and sub-category decide where the module is listed. The controller and viewer
     * classes are what the base class creates for this module.
     */
    public rn41Bluetooth() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Wireless Connectivity";

        this.controllerClass = rn41BluetoothController.class;
        this.viewerClass = rn41BluetoothViewer.class;

    }
    
    /**
     * Get the name of the module (e.g. Bluetooth)
     *
     * @return The name of the module
     */
    @Override
    public String getName() {
        // This name goes into the alert texts built in rn41BluetoothController.validate.
        return "Bluetooth";
    }

    /**
     * Get whether the module supports a selected device
     *
     * @param device The device to test (e.g. PIC16F18857)
     * @return true if the module supports the device
     */
    @Override
    public boolean supports(DeviceDescription device) {
        // Supports all the same devices as MIKROBASE
        return super.supports(device);
    }

    /**
     * Returns the level of support for the module (1..10), with 10 meaning the
     * best support (e.g. auto configures all pins where possible)
     *
     * @return support level
     */
    @Override
    public int getSupportLevel() {
        // 10 is the top of the 1..10 range described above.
        return 10;
    }
}
