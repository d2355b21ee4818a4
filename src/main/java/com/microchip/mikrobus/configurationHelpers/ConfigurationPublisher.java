package com.microchip.mikrobus.configurationHelpers;

import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes one of the click's bus configurations for the Foundation Services module of that bus, on the topic
 * the controller names in SubModuleConfigurationTopics, until it is unpublished.
 */
public class ConfigurationPublisher {

    protected final MIKROBASEController controller;
    protected final Map<String, Object> configuration = new HashMap<>();
    private final String bus;
    private final BasePublisher publisher;
    private ABasePublisherData<Map<String, Object>> publisherData;

    public ConfigurationPublisher(MIKROBASEController controller, String bus) {
        this.controller = controller;
        this.bus = bus;
        this.publisher = new BasePublisher(controller);
    }

    public void publishModuleConfiguration() {
        if (publisherData == null) {
            publisherData = new ABasePublisherData<Map<String, Object>>(controller.SubModuleConfigurationTopics.get(bus)) {
                @Override
                public Map<String, Object> getData(String topic) {
                    return new HashMap<>(configuration);
                }
            };
            publisher.publish(publisherData);
        } else {
            publisherData.notifyChanged();
        }
    }

    /** Sends the changed configuration to the subscribers, if it is published. */
    protected void configurationChanged() {
        if (publisherData != null) {
            publisherData.notifyChanged();
        }
    }

    public void unpublish() {
        if (publisherData != null) {
            publisher.unpublish(publisherData);
            publisherData = null;
        }
    }
}
