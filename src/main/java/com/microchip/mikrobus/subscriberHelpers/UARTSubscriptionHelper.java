/*
 * Fills the shared function-name map with the CUSTOMEUSART name and its header, "CUSTOMEUSART.h",
 * for the generic EUSART interface topic.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

public class UARTSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String EUSART_INTERFACE_TOPIC = "GENERICEUSART/interface";

    public UARTSubscriptionHelper(IModuleController controller) {
        super(controller, EUSART_INTERFACE_TOPIC);

        String eusartName = "CUSTOMEUSART";

        functionMap.put("functionName", eusartName);
        functionMap.put("uartheader", eusartName + ".h");
    }
}
