/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.module;

import java.util.ArrayList;
import java.util.List;

/** Tells its observers of module loads and unloads. */
public class ModuleObservable {

    private final List<IModuleObserver> observers = new ArrayList<>();

    public void registerObserver(IModuleObserver observer) {
        observers.add(observer);
    }

    protected void notifyLoaded(IModule module) {
        for (IModuleObserver observer : new ArrayList<>(observers)) {
            observer.notifyModuleLoaded(this, module);
        }
    }

    protected void notifyUnloaded(IModule module) {
        for (IModuleObserver observer : new ArrayList<>(observers)) {
            observer.notifyModuleUnloaded(this, module);
        }
    }
}
