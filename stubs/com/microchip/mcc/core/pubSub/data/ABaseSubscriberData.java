/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.util.CastUtils;

/** Receives data of one class on one topic. */
public abstract class ABaseSubscriberData<T> extends ASubscriberData<T> {

    private final Class<T> type;

    public ABaseSubscriberData(String topic, Class<T> type) {
        super(topic);
        this.type = type;
    }

    @Override
    protected T convert(Object data) {
        return CastUtils.convertObject(data, type);
    }
}
