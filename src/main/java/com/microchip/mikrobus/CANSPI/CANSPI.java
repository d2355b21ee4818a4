/*
 * Registers the CAN SPI click as a mikroBUS library entry. The constructor places it in the
 * "Mikro-E Clicks" group under "Interface" and wires its controller and viewer classes. Device
 * support defers to the base class.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="CANSPI.png")
public class CANSPI extends MIKROBASE {
    public CANSPI(){
        this.group = "Mikro-E Clicks";
        this.subCategory = "Interface";
        this.controllerClass = CANSPIController.class;
        this.viewerClass = CANSPIViewer.class;
    }

    @Override
    public String getName() {
        return "CAN SPI";
    }

    @Override
    public boolean supports(DeviceDescription device) { return super.supports(device); }

    @Override
    public int getSupportLevel() {
        return 10;
    }

}
