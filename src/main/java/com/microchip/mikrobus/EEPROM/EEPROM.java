/*
 * Registers the I2C EEPROM click as a storage entry, naming its controller and viewer classes and
 * leaving device support checks to the base class.
 */
package com.microchip.mikrobus.EEPROM;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EEPROM.png")
public class EEPROM extends MIKROBASE {

    public EEPROM() {
        group = "Mikro-E Clicks";
        subCategory = "Storage";
        controllerClass = EEPROMController.class;
        viewerClass = EEPROMViewer.class;
    }

    @Override
    public String getName() {
        return "EEPROM";
    }
    
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }
    
    /**
     * Fixed level of 10, whereas EEPROM2 keeps whatever the base class returns.
     */
    @Override
    public int getSupportLevel() {
        return 10;
    }
    
}
