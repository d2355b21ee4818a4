/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.SubscriptionService;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javafx.collections.FXCollections;
import javafx.collections.ObservableSet;

/**
 * Receives the data published on one topic: onChanged gets each publisher's old and new value (empty once it
 * unpublishes); getPublishers() is the set of publishers whose data it holds.
 */
public abstract class ASubscriberData<T> {

    private final String topic;
    private final Map<IPublisher<?>, T> values = new HashMap<>();
    private final ObservableSet<IPublisher<?>> publishers = FXCollections.observableSet(new HashSet<>());
    private SubscriptionService service;

    protected ASubscriberData(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public Set<String> getTopics() {
        return Collections.singleton(topic);
    }

    /** Turns published data into this subscriber's type, or null when it does not fit. */
    protected abstract T convert(Object data);

    public abstract void onChanged(IPublisher publisher, String topic, Optional<T> oldValue, Optional<T> newValue);

    public void setService(SubscriptionService service) {
        this.service = service;
    }

    @SuppressWarnings("unchecked")
    public <P extends IPublisher> ObservableSet<P> getPublishers() {
        return (ObservableSet<P>) (ObservableSet<?>) publishers;
    }

    public void refresh(IPublisher publisher) {
        if (service != null) {
            service.refresh(this, publisher);
        }
    }

    public void deliver(IPublisher<?> publisher, Object data) {
        T newValue = data == null ? null : convert(data);
        T oldValue = newValue == null ? values.remove(publisher) : values.put(publisher, newValue);
        if (newValue == null) {
            publishers.remove(publisher);
        } else {
            publishers.add(publisher);
        }
        onChanged(publisher, topic, Optional.ofNullable(oldValue), Optional.ofNullable(newValue));
    }
}
