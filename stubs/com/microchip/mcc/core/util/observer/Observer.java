/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util.observer;

/** Base class of the observers the clicks write. */
public abstract class Observer<T> implements IObserver<T> {

    @Override
    public void onChanged(Observable<T> object, T data) {
        // a subclass reacts to the change
    }
}
