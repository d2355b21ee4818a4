/*
 * Registers the Bluetooth audio click: the constructor sets its group and subcategory and links
 * the controller and viewer classes, and the overrides give its name, leave device support to the
 * base class and return a fixed support level.
 */
package com.microchip.mikrobus.BluetoothAudio;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "BluetoothAudio.png")
public class BluetoothAudio extends MIKROBASE {
    
    public BluetoothAudio() {
        super();
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = BluetoothAudioController.class;
        viewerClass = BluetoothAudioViewer.class;
    }

    @Override
    public String getName() {
        return "BluetoothAudio";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Adds no check of its own; whatever the base class accepts is accepted.
        return (super.supports(device));
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
}
