/*
 * Prefills placeholders for an SPI slave driver's setup, byte and block transfer routines, close
 * routine and header. They are replaced by the map the publisher on the SPI slave interface topic
 * sends.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

/**
 * Basic helper class for subscribing to SPISLAVE and getting the function names.
 */
public class SPISlaveSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String SPISLAVE_FUNCTIONS_TOPIC = "SPISLAVE/interface";

    public SPISlaveSubscriptionHelper(IModuleController controller) {
        super(controller, SPISLAVE_FUNCTIONS_TOPIC);
        String spiName = "CUSTOM_SLAVE_SPI";
        //SPI Slave functions
        functionMap.put("spiClose", "CUSTOM_MSSP_close");
        functionMap.put("initHardware", spiName + "_initHardware");
        functionMap.put( "exchangeByte", spiName + "_exchangeByte");
        functionMap.put("exchangeBlock", spiName + "_exchangeBlock");
        functionMap.put("writeBlock", spiName + "_writeBlock");
        functionMap.put("readBlock", spiName + "_readBlock");
        functionMap.put("spiHeader", "spi_slave.h");
    }
}
