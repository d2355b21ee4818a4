/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.BaseTokenObserver;
import com.microchip.mcc.core.tokenStore.ITokenObservable;
import com.microchip.mcc.core.tokenStore.ITokenStore;

import java.util.Set;

/** Publishes the value of a token, again each time it is set. */
public class TokenValuePublisherData extends APublisherData<Object> {

    private final ITokenKey key;
    private final ITokenStore store = ServiceFactory.getTokenStoreService().getTokenStore();

    public TokenValuePublisherData(String topic, ITokenKey key) {
        super(topic);
        this.key = key;
        store.registerObserver(new BaseTokenObserver<ITokenKey>() {
            @Override
            public boolean onSetValues(ITokenObservable<ITokenKey> object, Set<ITokenKey> transaction) {
                if (transaction.contains(TokenValuePublisherData.this.key)) {
                    notifyChanged();
                }
                return true;
            }
        });
    }

    @Override
    public Object getData(String topic) {
        return store.getValue(key);
    }
}
