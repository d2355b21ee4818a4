/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import javafx.beans.property.Property;

/** Publishes the value of a property, again each time it changes. */
public class PropertyPublisherData<T> extends APublisherData<T> {

    private final Property<T> property;

    public PropertyPublisherData(String topic, Property<T> property) {
        super(topic);
        this.property = property;
        property.addListener((observable, oldValue, newValue) -> notifyChanged());
    }

    @Override
    public T getData(String topic) {
        return property.getValue();
    }
}
