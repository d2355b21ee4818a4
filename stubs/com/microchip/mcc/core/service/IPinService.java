/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.pinManager.BasePinManagerTokenManager;

/** The pin manager as a service. */
public interface IPinService {
    BasePinManagerTokenManager getPinManagerTokenManager();
}
