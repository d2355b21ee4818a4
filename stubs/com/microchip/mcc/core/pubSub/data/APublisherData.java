/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

import com.microchip.mcc.core.pubSub.SubscriptionService;

/** A data item published on one topic; notifyChanged() sends its current data again. */
public abstract class APublisherData<T> {

    private final String topic;
    private SubscriptionService service;

    protected APublisherData(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public abstract T getData(String topic);

    public void setService(SubscriptionService service) {
        this.service = service;
    }

    public void notifyChanged() {
        if (service != null) {
            service.changed(this);
        }
    }
}
