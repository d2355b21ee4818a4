/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util.observer;

import java.util.ArrayList;
import java.util.List;

/** Reports each change to its observers. */
public class Observable<T> {

    private final List<IObserver<T>> observers = new ArrayList<>();

    public void registerObserver(IObserver<T> observer) {
        observers.add(observer);
    }

    public void notifyChange(T data) {
        for (IObserver<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(this, data);
        }
    }
}
