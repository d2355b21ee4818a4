/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub.configurationRequest;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;

/**
 * Asks another module for a configuration: request(publisher, value) publishes the value on the topic
 * "<that module's name><topic>", which the module subscribes to; removeRequest() withdraws it.
 */
public class ConfigurableSubscriber<T> {

    private final BasePublisher publisher;
    private final String topic;
    private final Class<T> type;
    private ABasePublisherData<T> request;

    public ConfigurableSubscriber(IModuleController controller, String topic, Class<T> type) {
        this.publisher = new BasePublisher(controller);
        this.topic = topic;
        this.type = type;
    }

    public void request(IPublisher configPublisher, T value) {
        removeRequest();
        if (configPublisher == null) {
            return;
        }
        T requested = type.cast(value);
        request = new ABasePublisherData<T>(configPublisher.getController().getModule().getName() + topic) {
            @Override
            public T getData(String topic) {
                return requested;
            }
        };
        publisher.publish(request);
    }

    public void removeRequest() {
        if (request != null) {
            publisher.unpublish(request);
            request = null;
        }
    }
}
