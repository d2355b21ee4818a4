/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.alert;

import com.microchip.mcc.core.moduleController.IModuleController;

/** An alert; its type is set by the caller through propertyType(). */
public class NotificationAlert extends ANotification {

    public NotificationAlert(IModuleController source, String message) {
        super(source, message, "INFO");
    }
}
