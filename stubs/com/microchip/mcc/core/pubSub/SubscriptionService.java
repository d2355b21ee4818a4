/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub;

import com.microchip.mcc.core.pubSub.data.APublisherData;
import com.microchip.mcc.core.pubSub.data.ASubscriberData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Joins published data to the subscribers of its topic, whichever of the two comes first, again on each
 * notifyChanged() and on a subscriber's refresh; unpublishing tells each subscriber the data is gone.
 */
public class SubscriptionService implements ISubscriptionService {

    private final Map<APublisherData<?>, IPublisher<?>> published = new LinkedHashMap<>();
    private final List<ASubscriberData<?>> subscribed = new ArrayList<>();

    @Override
    public Set<IPublisher> getPublishers(String topic) {
        Set<IPublisher> publishers = new LinkedHashSet<>();
        for (Map.Entry<APublisherData<?>, IPublisher<?>> entry : published.entrySet()) {
            if (entry.getKey().getTopic().equals(topic)) {
                publishers.add(entry.getValue());
            }
        }
        return publishers;
    }

    void publish(IPublisher<?> publisher, APublisherData<?> data) {
        published.put(data, publisher);
        data.setService(this);
        changed(data);
    }

    void unpublish(IPublisher<?> publisher, APublisherData<?> data) {
        published.remove(data);
        for (ASubscriberData<?> subscriber : new ArrayList<>(subscribed)) {
            if (subscriber.getTopic().equals(data.getTopic())) {
                subscriber.deliver(publisher, null);
            }
        }
    }

    void subscribe(ASubscriberData<?> subscriber) {
        if (!subscribed.contains(subscriber)) {
            subscribed.add(subscriber);
            subscriber.setService(this);
            refresh(subscriber, null);
        }
    }

    void unsubscribe(ASubscriberData<?> subscriber) {
        subscribed.remove(subscriber);
    }

    /** Sends the current data of this item to each subscriber of its topic. */
    public void changed(APublisherData<?> data) {
        IPublisher<?> publisher = published.get(data);
        if (publisher == null) {
            return;
        }
        for (ASubscriberData<?> subscriber : new ArrayList<>(subscribed)) {
            if (subscriber.getTopic().equals(data.getTopic())) {
                subscriber.deliver(publisher, data.getData(subscriber.getTopic()));
            }
        }
    }

    /** Sends a subscriber the current data of its topic: from one publisher, or from all when publisher is null. */
    public void refresh(ASubscriberData<?> subscriber, IPublisher<?> publisher) {
        for (Map.Entry<APublisherData<?>, IPublisher<?>> entry : new ArrayList<>(published.entrySet())) {
            if (entry.getKey().getTopic().equals(subscriber.getTopic()) && (publisher == null || entry.getValue() == publisher)) {
                subscriber.deliver(entry.getValue(), entry.getKey().getData(subscriber.getTopic()));
            }
        }
    }
}
