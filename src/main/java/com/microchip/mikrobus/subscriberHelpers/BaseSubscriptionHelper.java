/*
 * Subscribes to one topic carrying a String-to-String map of function names and merges it into
 * functionMap, which subclasses prefill with placeholders. The first publisher to report becomes
 * the helper's publisher, and updates are merged only when they come from it. subToMe must run
 * before getTopics, addTopicsTo or getFunctionMap, which use the subscriber it creates.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Basic helper class for subscribing to a given topic and getting the published function names.
 */
public class BaseSubscriptionHelper extends BaseSubscriber {

    /**
     * This stays null until the first update arrives or setPublisherTo is called. Subclasses may
     * set it to choose the source.
     */
    protected IPublisher publisher = null;
    protected final Map<String, String> functionMap = new HashMap<>();
    protected final String topic;
    protected AMapSubscriberData<String, String> functionSubscriber;

    public BaseSubscriptionHelper(IModuleController controller, String topic) {
        super(controller);
        this.topic = topic;
    }

    public void subToMe() {
        functionSubscriber = new AMapSubscriberData<String, String>(topic, String.class, String.class) {
            private IPublisher getPublisher() { return BaseSubscriptionHelper.this.publisher; }

            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Map<String, String>> oldValue, Optional<Map<String, String>> newValue) {
                // Locks onto the first sender. A later publisher on the same topic is ignored
                // unless the stored one is reset to null.
                if (this.getPublisher() == null) {
                    setPublisherTo(publisher);
                }
                if (newValue.isPresent() && getPublisher() == publisher) {
                    // putAll keeps placeholder keys the publisher does not send and overwrites the
                    // ones it does.
                    functionMap.putAll(newValue.get());
                }
            }
        };
        subscribe(functionSubscriber);
    }

    public void unsubFromMe() {
        if (functionSubscriber != null) {
            unsubscribe(functionSubscriber);
        }
    }

    public void setPublisherTo(IPublisher newPub) {
        publisher = newPub;
    }

    public Set<String> getTopics() {
        Set<String> topics = new HashSet<>();
        addTopicsTo(topics);
        return topics;
    }

    public void addTopicsTo(Set<String> addToTopics) {
        addToTopics.addAll(functionSubscriber.getTopics());
    }

    //Single function map getter
    public Map<String, String> getFunctionMap() {
        // With no publisher there is nothing to refresh from, so the current contents, possibly
        // only placeholders, are returned.
        if (publisher != null) {
            functionSubscriber.refresh(publisher);
        }

        return functionMap;
    }

    public boolean publisherLoaded() {
        // True only when a publisher is known and its controller reports that it is loaded.
        return publisher != null && publisher.getController().isLoaded();
    }

    public IPublisher getPublisher() {
        return publisher;
    }
}
