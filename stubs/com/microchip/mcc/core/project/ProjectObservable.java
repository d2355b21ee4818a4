/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.project;

import java.util.ArrayList;
import java.util.List;

/** Tells its observers when the project's device is about to load and when it has reloaded. */
public class ProjectObservable {

    private final List<BaseProjectObserver> observers = new ArrayList<>();

    public void registerObserver(BaseProjectObserver observer) {
        observers.add(observer);
    }

    public void notifyDevicePreload() {
        for (BaseProjectObserver observer : new ArrayList<>(observers)) {
            observer.notifyDevicePreload(this);
        }
    }

    public void notifyDeviceReloaded() {
        for (BaseProjectObserver observer : new ArrayList<>(observers)) {
            observer.notifyDeviceReloaded(this);
        }
    }
}
