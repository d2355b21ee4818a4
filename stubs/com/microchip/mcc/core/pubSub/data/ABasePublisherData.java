/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.data;

/** A published data item whose data the subclass computes. */
public abstract class ABasePublisherData<T> extends APublisherData<T> {

    public ABasePublisherData(String topic) {
        super(topic);
    }
}
