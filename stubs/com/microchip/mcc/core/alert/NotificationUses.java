/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.alert;

import com.microchip.mcc.core.moduleController.IModuleController;

/** Tells the user which other module a module uses. */
public class NotificationUses extends ANotification {

    public NotificationUses(IModuleController source, String message) {
        super(source, message, "USES");
    }
}
