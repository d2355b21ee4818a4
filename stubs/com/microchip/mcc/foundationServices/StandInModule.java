/* Stand-in for the MCC Foundation Services library, written from what the mikroE clicks subscribe to. */
package com.microchip.mcc.foundationServices;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.module.AModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;
import com.microchip.mcc.core.pubSub.data.ABaseSubscriberData;
import com.microchip.mcc.core.pubSub.IPublisher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

/**
 * A module of another MCC library, standing for one peripheral instance (SPI1, EUSART1, ...). It publishes from the
 * moment it is made, and keeps what clicks publish to it on the topics it listens to (their configurations).
 */
public class StandInModule extends AModule {

    private final String name;
    private final Controller controller = new Controller();
    private final Map<String, Map<IPublisher, Object>> received = new LinkedHashMap<>();

    public StandInModule(String name, String group) {
        this.name = name;
        this.group = group;
    }

    /** Function names built from the instance name: key to INSTANCE_key. */
    public Map<String, String> functions(String... keys) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, name + "_" + key);
        }
        return map;
    }

    /** Puts one more entry in a map of published names and returns the map. */
    public static Map<String, String> with(Map<String, String> map, String key, String value) {
        map.put(key, value);
        return map;
    }

    public StandInModule publish(String topic, Supplier<Object> data) {
        ABasePublisherData<Object> item = new ABasePublisherData<Object>(topic) {
            @Override
            public Object getData(String topic) {
                return data.get();
            }
        };
        controller.publisher.publish(item);
        controller.published.put(topic, item);
        return this;
    }

    /** Sends the data of a topic again, after what it is made from changed. */
    public void republish(String topic) {
        controller.published.get(topic).notifyChanged();
    }

    /** Keeps what other modules publish on the topic, by publisher; runs onChange after each change. */
    public StandInModule listen(String topic, Runnable onChange) {
        Map<IPublisher, Object> byPublisher = received.computeIfAbsent(topic, t -> new LinkedHashMap<>());
        controller.subscriber.subscribe(new ABaseSubscriberData<Object>(topic, Object.class) {
            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Object> oldValue, Optional<Object> newValue) {
                if (publisher.getController() == controller) {
                    return;
                }
                if (newValue.isPresent()) {
                    byPublisher.put(publisher, newValue.get());
                } else {
                    byPublisher.remove(publisher);
                }
                onChange.run();
            }
        });
        return this;
    }

    /** What other modules publish to this one on a topic, by publisher. */
    public Map<IPublisher, Object> getReceived(String topic) {
        return received.getOrDefault(topic, new HashMap<>());
    }

    public IPublisher getPublisher() {
        return controller.publisher;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean supports(DeviceDescription device) {
        return true;
    }

    @Override
    public Controller getController() {
        return controller;
    }

    /** The module's controller; it holds the module from the start, as it publishes before it is loaded. */
    public class Controller extends AModuleController {
        private final BasePublisher publisher = new BasePublisher(this);
        private final BaseSubscriber subscriber = new BaseSubscriber(this);
        private final Map<String, ABasePublisherData<Object>> published = new HashMap<>();

        Controller() {
            this.module = StandInModule.this;
        }
    }
}
