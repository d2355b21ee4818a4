/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.moduleController;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;

import java.util.Collection;

/** The controller of a module: its keys, its state and what it generates. */
public interface IModuleController {
    IModule getModule();

    CustomTokenManager getTokenManager();

    boolean isLoaded();

    Collection<IGeneratable> getGeneratableItems();
}
