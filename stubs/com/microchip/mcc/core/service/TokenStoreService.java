/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.tokenStore.ITokenStore;

/** The token store of the open project. */
public class TokenStoreService {

    public ITokenStore getTokenStore() {
        return ServiceFactory.getProjectService().getProject().getTokenStore();
    }
}
