/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub;

import com.microchip.mcc.core.moduleController.IModuleController;

/** Publishes data of type T on topics, on behalf of a module's controller. */
public interface IPublisher<T> {
    IModuleController getController();
}
