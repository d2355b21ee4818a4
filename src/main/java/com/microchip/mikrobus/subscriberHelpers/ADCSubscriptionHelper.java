/*
 * Tracks an ADC driver's published function names plus two extra feeds: the analog pins offered on
 * the channel topic and an extended interface map. subToMe first lets the base class subscribe to
 * the interface topic, whose first publisher becomes the helper's publisher. It then adds a
 * subscriber that rebuilds the pin list and one that merges extended entries sent by that same
 * publisher. Placeholder names fill the function map until published data replaces them key by
 * key.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;
import com.microchip.mcc.core.tokenManager.ITokenKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javafx.util.Pair;

/**
 * Basic helper class for subscribing to ADC and getting the function names.
 */
public class ADCSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String ADC_INTERFACE_TOPIC = "ADCSIMPLE/interface";
    public static final String ADC_CHANNEL_TOPIC = "ADC Analog Key and Pin Data";
    public static final String ADC_INTERFACE_EXTENDED_TOPIC = "ADCSIMPLE/interface/extended";

    protected AMapSubscriberData<String, String> extendedInterfaceSubscriber;
    private final Map<String, String> extendedInterfaceMap = new HashMap<>();
    private final Map<ITokenKey, Pair<String, String>> analogPinMap = new HashMap<>();
    private final List<String> analogPins = new ArrayList<>();
    protected AMapSubscriberData<ITokenKey, Object> analogPinSubscriber;

    /**
     * Placeholder entries: for example "getConversion" maps to "CUSTOM_SIMPLE_ADC_GetConversion"
     * until a publisher supplies its own value for that key.
     */
    public ADCSubscriptionHelper(IModuleController controller) {
        super(controller, ADC_INTERFACE_TOPIC);
        String adcName = "CUSTOM_SIMPLE_ADC";
        functionMap.put("adcheader", adcName + ".h");
        functionMap.put("getConversion", adcName + "_GetConversion");
    }

    @Override
    public void subToMe() {
        super.subToMe();
        //ADC Analog Key and Pin Data
        analogPinSubscriber = new AMapSubscriberData<ITokenKey, Object>(ADC_CHANNEL_TOPIC, ITokenKey.class, Object.class) {
            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Map<ITokenKey, Object>> oldValue, Optional<Map<ITokenKey, Object>> newValue) {
                // The list is rebuilt on every change, so an absent value leaves it empty. Only
                // map values that are Pairs with a String key count, and that key is taken as the
                // pin name.
                analogPins.clear();
                if (newValue.isPresent()){
                    for (Map.Entry<ITokenKey, Object> pinMap : newValue.get().entrySet()) {
                        if (pinMap.getValue() instanceof Pair) {
                            Object pin = ((Pair<?, ?>) pinMap.getValue()).getKey();
                            if (pin instanceof String) {
                                analogPins.add((String) pin);
                            }
                        }
                    }
                }
            }
        };
        subscribe(analogPinSubscriber);

        extendedInterfaceSubscriber = new AMapSubscriberData<String, String>(ADC_INTERFACE_EXTENDED_TOPIC, String.class, String.class) {
            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Map<String, String>> oldValue, Optional<Map<String, String>> newValue) {
                // Extended data is taken only from the publisher the base interface subscriber
                // locked onto. Before that lock the helper's publisher is null, so no non-null
                // sender matches. Entries merge in and are never removed.
                if (newValue.isPresent() && publisher == ADCSubscriptionHelper.this.getPublisher()) {
                    extendedInterfaceMap.putAll(newValue.get());
                }
            }
        };
        subscribe(extendedInterfaceSubscriber);
    }


    @Override
    public Set<String> getTopics() {
        // Needs subToMe to have run first, since it reads the subscribers created there.
        Set<String> topics = super.getTopics();
        topics.addAll(analogPinSubscriber.getTopics());
        return topics;
    }

    @Override
    public void unsubFromMe() {
        super.unsubFromMe();
        if (analogPinSubscriber != null) {
            unsubscribe(analogPinSubscriber);
        }
    }

    /**
     * Returns the internal list itself, so its contents change whenever the channel topic updates.
     */
    public List<String> getAdcPins() {
        return analogPins;
    }

    public Map<String, String> getExtendedInterface() {
        // Returns a copy, so callers cannot alter the merged map.
        return new HashMap<>(extendedInterfaceMap);
    }
}
