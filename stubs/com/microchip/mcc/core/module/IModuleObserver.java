/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.module;

/** Told when modules are loaded, unloaded or asked to reload. */
public interface IModuleObserver {
    void notifyModuleLoaded(ModuleObservable object, IModule module);

    void notifyModuleUnloaded(ModuleObservable object, IModule module);

    void moduleReloadRequest(ModuleObservable object, IModule module);
}
