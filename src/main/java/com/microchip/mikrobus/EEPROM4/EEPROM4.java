/*
 * Registers the EEPROM4 click as a storage module and gives the base class its SPI controller and
 * viewer classes. Which devices are supported is decided wholly by the base class.
 */
package com.microchip.mikrobus.EEPROM4;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EEPROM4.png")
public class EEPROM4 extends MIKROBASE {

    public EEPROM4() {
        group = "Mikro-E Clicks"; subCategory = "Storage";
        controllerClass = EEPROM4Controller.class;
        viewerClass = EEPROM4Viewer.class;
    }

    @Override
    public String getName() {
        return "EEPROM4";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports(device);
    }


}
