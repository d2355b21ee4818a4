/*
 * Collects a string-to-string map published on one topic and merges it into a local map seeded
 * with a sampleHeader entry. The subscription is created in subscribeTopics, so getTopics and
 * getFunctionMap depend on that call. The first publisher that reports a change is remembered, and
 * only its values are merged; entries are added or overwritten, never removed.
 */
package com.microchip.mikrobus.EERAM3V3;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class EERAM3V3Subscriber extends BaseSubscriber {

    private IPublisher publisher = null;
    private final String topicName;
    private final Map<String, String> functionMap = new HashMap<>();
    private AMapSubscriberData<String, String> functionSubscriber;

    public EERAM3V3Subscriber(IModuleController controller, String topicName) {
        super(controller);
        this.topicName = topicName;
        initData();
    }
    
    private void initData() {
        functionMap.put("sampleHeader", "sampleHeader.h");
    }
    

    /**
     * Subscribe to all topics here
     */
    @SuppressWarnings("unchecked")
    public void subscribeTopics() {
        functionSubscriber = new AMapSubscriberData<String, String>(topicName, String.class, String.class) {
            private IPublisher getPublisher() {
                return EERAM3V3Subscriber.this.publisher;
            }

            public void onChanged(IPublisher publisher, String topic, Optional<Map<String, String>> oldValue, Optional<Map<String, String>> newValue) {
                if(getPublisher() == null) {
                    EERAM3V3Subscriber.this.setPublisher(publisher);
                }

                // On the first call the publisher has just been stored, so its value is merged at
                // once; changes from any other publisher are ignored, and an absent new value
                // leaves the map unchanged.
                if(newValue.isPresent() && getPublisher() == publisher) {
                    EERAM3V3Subscriber.this.functionMap.putAll(newValue.get());
                }
            }
        };

        // Subscribe to the topic
        subscribe(functionSubscriber);
    }

    
    private void setPublisher(IPublisher publisher) {
        this.publisher = publisher;
    }

    public Set<String> getTopics() {
        Set<String> topics = new HashSet<>();

        topics.addAll(functionSubscriber.getTopics());

        return topics;
    }

    /**
     * Use this to test the variable is from a loaded publisher
     */
    public boolean publisherLoaded() {
        return (publisher != null && publisher.getController().isLoaded());
    }

    public Map<String, String> getFunctionMap() {
        // The subscription refreshes from the remembered publisher when there is one, and the live
        // map itself is returned, so callers see later merges.
        if(publisher != null) {
            functionSubscriber.refresh(publisher);
        }

        return functionMap;
    }
}
