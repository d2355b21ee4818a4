/*
 * Supplies SPI master function names taken from one configuration's entry inside an expanded
 * interface map, and rewrites the header entry into a path. The placeholders set here disappear
 * once matching configuration data arrives, because the parent clears the map before copying that
 * entry.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

import java.util.Map;

/**
 * Basic helper class for subscribing to SPIMASTER and getting the function names.
 */
public class SPISubscriptionHelper extends ExpandedBaseSubscriptionHelper {

    public static final String SPIMASTER_FUNCTIONS_TOPIC = "SPIMASTER/interfaceV2/expanded";

    public SPISubscriptionHelper(IModuleController controller, String spiConfigName) {
        super(controller, SPIMASTER_FUNCTIONS_TOPIC, spiConfigName);
        String spiName = "CUSTOM_MASTER_SPI";
        functionMap.put("spiClose", "CUSTOM_MSSP_close");
        functionMap.put("initHardware", spiName + "_initHardware");
        functionMap.put("exchangeByte", spiName + "_exchangeByte");
        functionMap.put("exchangeBlock", spiName + "_exchangeBlock");
        functionMap.put("writeBlock", spiName + "_writeBlock");
        functionMap.put("readBlock", spiName + "_readBlock");
        functionMap.put("writeByte", spiName + "_writeByte");
        functionMap.put("readByte", spiName + "_readByte");
        functionMap.put("setSpiISR", spiName + "_setSpiISR");
        functionMap.put("spiHeaderDirectory", "");
        functionMap.put("spiHeader", "spi_master.h");
    }

    @Override
    public Map<String, String> getFunctionMap() {
        // This is the parent's own functionMap, so the rewritten header is stored in it, not only
        // returned.
        Map<String, String> updatedFunctionMap = super.getFunctionMap();
        //SPI Master
        String header = "";
        // With directory "drivers" and header "spi_master.h" the result is "drivers/spi_master.h".
        // An empty directory leaves "spi_master.h" as it is.
        if(!updatedFunctionMap.get("spiHeaderDirectory").isEmpty()) {
            header = updatedFunctionMap.get("spiHeaderDirectory") + "/";
        }
        header += updatedFunctionMap.get("spiHeader");

        updatedFunctionMap.put("spiHeader",header);

        return updatedFunctionMap;
    }
}
