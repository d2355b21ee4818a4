/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.module;

/** A module observer that reacts to nothing until a subclass overrides what it needs. */
public class BaseModuleObserver implements IModuleObserver {

    @Override
    public void notifyModuleLoaded(ModuleObservable object, IModule module) {
        // reacts to nothing by default
    }

    @Override
    public void notifyModuleUnloaded(ModuleObservable object, IModule module) {
        // reacts to nothing by default
    }

    @Override
    public void moduleReloadRequest(ModuleObservable object, IModule module) {
        // reacts to nothing by default
    }
}
