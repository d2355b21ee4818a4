/*
 * Mirrors the system clock string published on the internal oscillator's FOSC topic into a JavaFX
 * string property. The property is either created here or supplied by the caller, so a
 * caller-supplied property receives every update directly. getSystemClock reads it back and maps
 * null to an empty string.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.ABaseSubscriberData;

import java.util.Optional;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Basic helper class for subscribing to INTERNAL_OSC/FOSC and to get it's string property
 */
public class FoscSubscriptionHelper extends BaseSubscriber {

    private final String INTERNAL_OSC_FOSC_TOPIC = "INTERNAL_OSC/FOSC";
    /**
     * The second constructor replaces this default, so updates then go to the caller's property
     * instead.
     */
    private StringProperty foscPublisherProperty = new SimpleStringProperty("");

    private ABaseSubscriberData<String> foscPublisherSubscriber;

    public FoscSubscriptionHelper(IModuleController controller) {
        super(controller);
    }

    public FoscSubscriptionHelper(IModuleController controller, StringProperty foscPublisherProperty) {
        super(controller);
        this.foscPublisherProperty = foscPublisherProperty;
    }

    public void subToMe() {
        foscPublisherSubscriber = new ABaseSubscriberData<String>(INTERNAL_OSC_FOSC_TOPIC, String.class) {
            @Override
            public void onChanged(IPublisher ip, String topic, Optional<String> oldValue, Optional<String> newValue) {
                // An absent value is stored as an empty string rather than null.
                foscPublisherProperty.set(newValue.orElse(""));
            }
        };
        subscribe(foscPublisherSubscriber);
    }

    public void unsubFromMe() {
        if (foscPublisherSubscriber != null) {
            unsubscribe(foscPublisherSubscriber);
        }
    }

    public String getSystemClock() {
        String systemClock = foscPublisherProperty.get();
        // The property can still hold null, for example when a caller-supplied property was set to
        // null elsewhere.
        if (systemClock == null) {
            return "";
        }
        return systemClock;
    }
}
