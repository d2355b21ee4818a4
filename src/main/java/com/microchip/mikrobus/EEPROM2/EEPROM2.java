/*
 * Registers the SPI EEPROM 2 click as a storage entry with its controller and viewer classes.
 * Support checks and the support level come from the base class.
 */
package com.microchip.mikrobus.EEPROM2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EEPROM2.png")
public class EEPROM2 extends MIKROBASE {

    public EEPROM2() {
        group = "Mikro-E Clicks";
        subCategory = "Storage";
        controllerClass = EEPROM2Controller.class;
        viewerClass = EEPROM2Viewer.class;
    }

    @Override
    public String getName() {
        return "EEPROM2";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
}
