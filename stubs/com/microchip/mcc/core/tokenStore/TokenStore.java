/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenStore;

import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the values of the project's keys. Setting a custom key runs its module's handlers
 * (AModuleController.onKeySet); then every observer is told which keys the set changed.
 */
public class TokenStore implements ITokenStore {

    private final Set<ITokenKey> keys = new HashSet<>();
    private final Map<ITokenKey, Object> values = new HashMap<>();
    private final List<BaseTokenObserver<ITokenKey>> observers = new ArrayList<>();

    @Override
    public void addKey(ITokenKey key) {
        keys.add(key);
    }

    @Override
    public void removeKey(ITokenKey key) {
        keys.remove(key);
        values.remove(key);
    }

    @Override
    public boolean hasKey(ITokenKey key) {
        return keys.contains(key);
    }

    @Override
    public boolean hasValue(ITokenKey key) {
        return values.containsKey(key);
    }

    @Override
    public Object getValue(ITokenKey key) {
        return values.get(key);
    }

    @Override
    public void setValue(ITokenKey key, Object value) {
        setValues(Collections.singletonMap(key, value));
    }

    @Override
    public void setValues(Map<ITokenKey, ?> newValues) {
        for (Map.Entry<ITokenKey, ?> entry : newValues.entrySet()) {
            keys.add(entry.getKey());
            values.put(entry.getKey(), entry.getValue());
        }
        Set<ITokenKey> transaction = new LinkedHashSet<>(newValues.keySet());
        for (ITokenKey key : transaction) {
            if (key instanceof CustomKey) {
                ((AModuleController) ((CustomKey) key).getOwner().getController()).onKeySet(key);
            }
        }
        for (BaseTokenObserver<ITokenKey> observer : new ArrayList<>(observers)) {
            observer.onSetValues(this, transaction);
        }
    }

    @Override
    public void registerObserver(BaseTokenObserver<ITokenKey> observer) {
        observers.add(observer);
    }

    @Override
    public void deregisterObserver(BaseTokenObserver<ITokenKey> observer) {
        observers.remove(observer);
    }
}
