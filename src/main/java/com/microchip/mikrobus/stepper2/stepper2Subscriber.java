/*
 * Collects a map of function names to file names sent on a single topic, taking input only from
 * the first publisher that reports a change. The map starts with one sample entry. Each later
 * non-empty value from that publisher is merged in, overwriting equal keys and never removing any.
 * subscribeTopics must run before getTopics, since functionSubscriber is null until then.
 */
package com.microchip.mikrobus.stepper2;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class stepper2Subscriber extends BaseSubscriber {

    /**
     * Records the first publisher seen and is never replaced after that; it is null until a change
     * arrives.
     */
    private IPublisher publisher = null;
    /**
     * Each subscriber instance should be defined for a particular topic
     */
    private final String topicName;
    /**
     * Never cleared, so entries build up across updates.
     */
    private final Map<String, String> functionMap = new HashMap<>();

    /**
     * Each topic is subscribed using a SubscriberData
     */

    private AMapSubscriberData<String, String> functionSubscriber;

    public stepper2Subscriber(IModuleController controller, String topicName) {
        super(controller);
        this.topicName = topicName;
        initData();
    }

    private void initData() {
        // The seeded entry stays unless a published map supplies the same key.
        functionMap.put("sampleHeader", "sampleHeader.h");
    }

    public void subscribeTopics() {

        /**
         * Function Subscription
         */
        functionSubscriber = new AMapSubscriberData<String, String>(topicName, String.class, String.class) {

            private IPublisher getPublisher() {
                return stepper2Subscriber.this.publisher;
            }

            @Override
            public void onChanged(IPublisher publisher,
                                  String topic,
                                  Optional<Map<String, String>> oldValue,
                                  Optional<Map<String, String>> newValue) {

                // Locks onto the first publisher. For example, if A sends {x=y}, it is stored, and
                // a later map from B is ignored.
                if (getPublisher() == null) {
                    stepper2Subscriber.this.setPublisher(publisher);
                }

                // An empty Optional leaves the map unchanged.
                if (newValue.isPresent() && getPublisher() == publisher) {
                    stepper2Subscriber.this.functionMap.putAll(newValue.get());
                }
            }
        };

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

    public boolean publisherLoaded() {
        // True only when a publisher has been recorded and its controller reports that it is
        // loaded.
        return publisher != null && publisher.getController().isLoaded();
    }

    public Map<String, String> getFunctionMap() {
        if (publisher != null) {
            // Re-reads from the recorded publisher before returning the map itself, not a copy.
            functionSubscriber.refresh(publisher);
        }
        return this.functionMap;
    }

}
