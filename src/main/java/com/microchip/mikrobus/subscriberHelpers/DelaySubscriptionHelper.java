/*
 * Supplies placeholder names for a delay driver's header, header directory and millisecond and
 * microsecond routines. The publisher on the delay interface topic replaces them key by key with
 * its own values.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;

/**
 * Basic helper class for subscribing to DELAY and getting the function names.
 */
public class DelaySubscriptionHelper extends BaseSubscriptionHelper {

    public static final String DELAY_FUNCTIONS_TOPIC = "DELAY/interface";

    public DelaySubscriptionHelper(IModuleController controller) {
        super(controller, DELAY_FUNCTIONS_TOPIC);
        String delayName = "CUSTOM_DELAY";
        functionMap.put("delayHeader", delayName + "_delay.h");
        functionMap.put("headerDirectory", "");
        functionMap.put("delayMs", delayName + "_milliseconds");
        functionMap.put("delayUs", delayName + "_microseconds");
    }
}
