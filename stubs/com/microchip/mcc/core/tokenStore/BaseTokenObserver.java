/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenStore;

import java.util.Set;

/** Told of each set of values, with the keys the set changed. */
public class BaseTokenObserver<T> {

    public boolean onSetValues(ITokenObservable<T> object, Set<T> transaction) {
        return true;
    }
}
