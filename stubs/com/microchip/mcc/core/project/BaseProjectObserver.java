/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.project;

/** A project observer that reacts to nothing until a subclass overrides what it needs. */
public class BaseProjectObserver {

    public void notifyDevicePreload(ProjectObservable object) {
        // reacts to nothing by default
    }

    public void notifyDeviceReloaded(ProjectObservable object) {
        // reacts to nothing by default
    }
}
