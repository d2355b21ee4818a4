/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util.observer;

/** Told of each change an Observable reports. */
public interface IObserver<T> {
    void onChanged(Observable<T> object, T data);
}
