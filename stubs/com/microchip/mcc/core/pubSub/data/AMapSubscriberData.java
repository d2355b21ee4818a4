/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.util.CastUtils;

import java.util.HashMap;
import java.util.Map;

/** Receives a map on one topic whose keys and values are all of the given classes. */
public abstract class AMapSubscriberData<K, V> extends ASubscriberData<Map<K, V>> {

    private final Class<K> keyType;
    private final Class<V> valueType;

    public AMapSubscriberData(String topic, Class<K> keyType, Class<V> valueType) {
        super(topic);
        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    protected Map<K, V> convert(Object data) {
        if (!(data instanceof Map)) {
            return null;
        }
        Map<K, V> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            K key = CastUtils.convertObject(entry.getKey(), keyType);
            V value = CastUtils.convertObject(entry.getValue(), valueType);
            if (key == null || (value == null && entry.getValue() != null)) {
                return null;
            }
            map.put(key, value);
        }
        return map;
    }
}
