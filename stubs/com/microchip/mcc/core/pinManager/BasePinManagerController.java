/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

import com.microchip.mcc.core.service.IPinService;
import com.microchip.mcc.core.tokenStore.ITokenStore;

import java.util.Set;

/** The pin manager MCC makes for a device. */
public class BasePinManagerController extends APinManagerController implements IPinService {

    public BasePinManagerController(Set<Pin> pins, Set<Character> iocPorts, ITokenStore tokenStore) {
        super(pins, iocPorts, tokenStore);
    }
}
