/*
 * Prefills the function map with placeholder names for an I2C master driver's routines, callbacks,
 * interrupt handlers, status values, types and headers. They are keyed by short names such as
 * open, status and masterheader. The base class overwrites each key with the value published on
 * the I2C master functions topic.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

/**
 * Basic helper class for subscribing to I2CMASTER and getting the function names.
 */
public class I2CMasterSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String I2CMASTER_FUNCTIONS_TOPIC = "I2CMASTER/Functions";

    public I2CMasterSubscriptionHelper(IModuleController controller) {
        super(controller, I2CMASTER_FUNCTIONS_TOPIC);
        // Each placeholder is this prefix joined directly to the suffix, so "open" starts as
        // "CUSTOM_MASTER_I2Ci2c_open".
        String i2cName = "CUSTOM_MASTER_I2C";
        //I2C Master functions
        functionMap.put("open", i2cName + "i2c_open");
        functionMap.put("close", i2cName + "i2c_close");
        functionMap.put("masterOperation", i2cName + "i2c_masterOperation");
        functionMap.put("masterWrite", i2cName + "i2c_masterWrite");
        functionMap.put("masterRead", i2cName + "i2c_masterRead");
        functionMap.put("setTimeOut", i2cName + "i2c_setTimeOut");
        functionMap.put("setBuffer", i2cName + "i2c_setBuffer");
        functionMap.put("setDataCompleteCallback", i2cName + "i2c_setDataCompleteCallback");
        functionMap.put("setWriteCollisionCallback", i2cName + "i2c_setWriteCollisionCallback");
        functionMap.put("setAddressNACKCallback", i2cName + "i2c_setAddressNACKCallback");
        functionMap.put("setDataNACKCallback", i2cName + "i2c_setDataNACKCallback");
        functionMap.put("setTimeOutCallback", i2cName + "i2c_setTimeOutCallback");
        functionMap.put("status", i2cName + "i2c_status");
        functionMap.put("poller", i2cName + "i2c_poller");
        functionMap.put("timeoutHandler", i2cName + "i2c_timeoutHandler");
        // Interrupt handler names use the I2C1 suffix, so "masterISR" starts as
        // "CUSTOM_MASTER_I2CI2C1_ISR".
        functionMap.put("masterISR", i2cName + "I2C1_ISR");
        functionMap.put("busCollisionISR", i2cName + "I2C1_BusCollisionISR");
        functionMap.put("istop", i2cName + "i2c_stop");
        functionMap.put("restart_read", i2cName + "i2c_restart_read");
        functionMap.put("restart_write", i2cName + "i2c_restart_write");
        functionMap.put("continue", i2cName + "i2c_continue");
        functionMap.put("reset_link", i2cName + "i2c_reset_link");
        functionMap.put("operations", i2cName + "i2c_operations_t");
        // Status codes and type names sit in the same map as the functions, so published values
        // replace them in the same way.
        functionMap.put("NOERR", i2cName + "I2C_NOERR");
        functionMap.put("BUSY", i2cName + "I2C_BUSY");
        functionMap.put("FAIL", i2cName + "I2C_FAIL");
        functionMap.put("error", i2cName + "i2c_error_t");
        functionMap.put("address", i2cName + "i2c_address_t");
        // Header entries are file names, so "masterheader" starts as
        // "CUSTOM_MASTER_I2Ci2c_master.h".
        functionMap.put("masterheader", i2cName + "i2c_master.h");
        functionMap.put("typeheader", i2cName + "i2c_types.h");
    }
}
