/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenStore;

import com.microchip.mcc.core.tokenManager.ITokenKey;

import java.util.Map;

/** The project's token store: the value of every key. */
public interface ITokenStore extends ITokenObservable<ITokenKey> {
    void addKey(ITokenKey key);

    void removeKey(ITokenKey key);

    boolean hasKey(ITokenKey key);

    boolean hasValue(ITokenKey key);

    Object getValue(ITokenKey key);

    void setValue(ITokenKey key, Object value);

    void setValues(Map<ITokenKey, ?> values);
}
