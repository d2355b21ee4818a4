/*
 * Prefills placeholders for a simple I2C master's register read and write helpers and its header.
 * Values from the publisher on the simple master functions topic replace them.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

/**
 * Basic helper class for subscribing to I2CSIMPLEMASTER and getting the function names.
 */
public class I2CSimpleSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String I2CSIMPLEMASTER_FUNCTIONS_TOPIC = "I2CSIMPLEMASTER/Functions";

    public I2CSimpleSubscriptionHelper(IModuleController controller) {
        super(controller, I2CSIMPLEMASTER_FUNCTIONS_TOPIC);
        // Prefix and suffix join without a separator, so "read1ByteRegister" starts as
        // "CUSTOM_SIMPLE_I2Cread1ByteRegister" and the header as
        // "CUSTOM_SIMPLE_I2Csimple_master.h".
        String i2cName = "CUSTOM_SIMPLE_I2C";
        functionMap.put("read1ByteRegister", i2cName + "read1ByteRegister");
        functionMap.put("read2ByteRegister", i2cName + "read2ByteRegister");
        functionMap.put("write1ByteRegister", i2cName + "write1ByteRegister");
        functionMap.put("write2ByteRegister", i2cName + "write2ByteRegister");
        functionMap.put("writeNBytes", i2cName + "writeNBytes");
        functionMap.put("readDataBlock", i2cName + "readDataBlock");
        functionMap.put("simpleheader", i2cName + "simple_master.h");
    }
}
