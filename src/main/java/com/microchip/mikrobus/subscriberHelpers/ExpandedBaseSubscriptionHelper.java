package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.ABaseSubscriberData;
import com.microchip.mcc.core.pubSub.data.ASubscriberData;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.CastUtils;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Basic helper class for subscribing to a given topic that publishes some kind of Map of Maps Object. With the
 * mikroE click boards the interface needs to check that the data correlates to this SubModule.
 * <p>
 * The ConfigName is the key inside the MapOfMaps for the configUI this interface is inside of. This normally does
 * not matter when there is only one instance of a configUI but in some cases the interface contains data from other
 * configurations.
 */
public class ExpandedBaseSubscriptionHelper extends BaseSubscriptionHelper {

    private final String configName;

    private ASubscriberData<Object> interfaceSubscriber;

    public ExpandedBaseSubscriptionHelper(IModuleController controller, String topic, String configName) {
        super(controller, topic);
        this.configName = configName;
    }

    @Override
    public void subToMe() {
        // Subscribes to a plain Object because the topic carries a map of maps keyed by
        // configuration name.
        interfaceSubscriber = new ABaseSubscriberData<Object>(topic, Object.class) {
            // Reads the outer field, so setPublisherTo also affects which data is accepted.
            private IPublisher getPublisher() { return ExpandedBaseSubscriptionHelper.this.publisher; }

            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Object> oldValue, Optional<Object> newValue) {
                // The first publisher to send data is adopted.
                if (this.getPublisher() == null) {
                    setPublisherTo(publisher);
                }
                // Accepts data from any publisher whose controller belongs to the same module as
                // the adopted one, not only from that exact publisher.
                if (newValue.isPresent() && getPublisher().getController().getModule() == publisher.getController().getModule()) {
                    // A value that does not cast to a map of maps is caught by the null check
                    // below and skipped.
                    Map<String, Map<String, String>> map = CastUtils.castToMapOfMap(newValue.get(), String.class, String.class, String.class);
                    // Entries for other configurations are ignored. An update without configName
                    // leaves the map unchanged.
                    if (map != null && map.containsKey(configName)) {
                        // Clearing first means this configuration's entry replaces everything,
                        // including subclass defaults. If the entry holds only
                        // {"spiHeader":"spi.h"}, the map ends with that one key.
                        functionMap.clear();
                        functionMap.putAll(map.get(configName));
                    }
                }
            }
        };
        subscribe(interfaceSubscriber);
    }

    //Single function map getter
    @Override
    public Map<String, String> getFunctionMap() {
        if (publisher != null) {
            interfaceSubscriber.refresh(publisher);
        }

        return functionMap;
    }

    @Override
    public void addTopicsTo(Set<String> addToTopics) {
        // Uses interfaceSubscriber because this class never creates the base functionSubscriber.
        addToTopics.addAll(interfaceSubscriber.getTopics());
    }

    @Override
    public void unsubFromMe() {
        // Fully replaces the base version, since only interfaceSubscriber was subscribed.
        if (interfaceSubscriber != null) {
            unsubscribe(interfaceSubscriber);
        }
    }
}
