/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.pubSub.IPublisher;

import java.util.Optional;

import javafx.beans.property.Property;

/** Keeps a property at the value one publisher publishes on a topic (any publisher while none is set). */
public class PropertySubscriberData<T> extends ABaseSubscriberData<T> {

    private IPublisher publisher;
    private final Property<T> property;

    public PropertySubscriberData(IPublisher publisher, String topic, Property<T> property, Class<T> type) {
        super(topic, type);
        this.publisher = publisher;
        this.property = property;
    }

    public void setPublisher(IPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onChanged(IPublisher publisher, String topic, Optional<T> oldValue, Optional<T> newValue) {
        if (this.publisher == null || this.publisher == publisher) {
            property.setValue(newValue.orElse(null));
        }
    }
}
