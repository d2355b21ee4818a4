/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenStore;

/** What token observers watch. */
public interface ITokenObservable<T> {
    void registerObserver(BaseTokenObserver<T> observer);

    void deregisterObserver(BaseTokenObserver<T> observer);
}
