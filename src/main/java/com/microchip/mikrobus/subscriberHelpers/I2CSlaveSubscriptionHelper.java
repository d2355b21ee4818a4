/*
 * Prefills placeholders for an I2C slave driver's control routines, interrupt handler setters and
 * header. They are replaced key by key when the publisher on the slave interface topic sends its
 * map.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

/**
 * Basic helper class for subscribing to I2CSLAVE and getting the function names.
 */
public class I2CSlaveSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String I2CSLAVE_FUNCTIONS_TOPIC = "I2CSLAVE/interface";

    public I2CSlaveSubscriptionHelper(IModuleController controller) {
        super(controller, I2CSLAVE_FUNCTIONS_TOPIC);
        // Names are the prefix plus the suffix with no separator: "sendAck" starts as
        // "CUSTOM_I2C_SLAVEsendAck", and the header as "CUSTOM_I2C_SLAVE.h".
        String i2cName = "CUSTOM_I2C_SLAVE";
        functionMap.put("open", i2cName + "open");
        functionMap.put("close", i2cName + "close");
        functionMap.put("isr", i2cName + "open");
        functionMap.put("enable", i2cName + "enable");
        functionMap.put("sendAck", i2cName + "sendAck");
        functionMap.put("sendNack", i2cName + "sendNack");
        functionMap.put("setReadIntHandler", i2cName + "setReadIntHandler");
        functionMap.put("setWriteIntHandler", i2cName + "setWriteIntHandler");
        functionMap.put("setAddrIntHandler", i2cName + "setAddrIntHandler");
        functionMap.put("slaveheader", i2cName + ".h");
    }
}
