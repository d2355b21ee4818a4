/*
 * Registers the EEPROM3 click as a storage module and gives the base class its controller and
 * viewer classes. It also reports a fixed support level of 10.
 */
package com.microchip.mikrobus.EEPROM3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EEPROM3.png")
public class EEPROM3 extends MIKROBASE {

    public EEPROM3() {
        group = "Mikro-E Clicks"; subCategory = "Storage";
        // The generator later casts module.getController() back to EEPROM3Controller, so this
        // reference must stay in step with that cast.
        controllerClass = EEPROM3Controller.class;
        viewerClass = EEPROM3Viewer.class;
    }

    @Override
    public String getName() {
        return "EEPROM3";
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
