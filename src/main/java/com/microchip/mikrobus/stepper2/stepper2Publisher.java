/*
 * Publishes two topics for the Stepper 2 controller: a string property holding the module name,
 * and the current value of the controller's example token. publishTopics builds both publisher
 * data objects, publishes them and then sets the name property. unPublishAll withdraws the same
 * two objects. The controller's example token key must exist before publishTopics runs, and the
 * two data fields stay null until it does.
 */
package com.microchip.mikrobus.stepper2;

import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.data.PropertyPublisherData;
import com.microchip.mcc.core.pubSub.data.TokenValuePublisherData;

import javafx.beans.property.Property;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class stepper2Publisher extends BasePublisher {

    /**
     * The publisher needs a reference of the controller
     */
    private final stepper2Controller controller;
    /**
     * Each publisher can publish multiple topics
     */
    public static final String STEPPER2_NAME_TOPIC = "STEPPER2/stepper2";
    public static final String STEPPER2_EXAMPLE_TOKEN_TOPIC = "STEPPER2/stepper2ExampleToken";

    /**
     * Each topic is published using a PublisherData
     */
    private final StringProperty stepper2Name;
    /**
     * Assigned in publishTopics rather than the constructor, and null until then.
     */
    private PropertyPublisherData<String> stepper2NamePublisher;
    private TokenValuePublisherData stepper2ExampleTopicTokenPublisher;

    public stepper2Publisher(stepper2Controller controller) {
        super(controller);
        this.controller = controller;
        // Starts empty. The module name is set only after the property has been published.
        this.stepper2Name = new SimpleStringProperty("");
    }

    public void publishTopics() {
        /**
         * Initialize the PublisherData with relevant topic Names
         */
        stepper2NamePublisher = new PropertyPublisherData(STEPPER2_NAME_TOPIC, (Property) stepper2Name);
        stepper2ExampleTopicTokenPublisher = new TokenValuePublisherData(STEPPER2_EXAMPLE_TOKEN_TOPIC, controller.getExampleTopicTokenKey());

        /* Publish the topics */
        publish(stepper2NamePublisher);
        publish(stepper2ExampleTopicTokenPublisher);
        stepper2Name.set(controller.moduleName);
    }

    public boolean unPublishAll() {
        unpublish(stepper2NamePublisher);
        unpublish(stepper2ExampleTopicTokenPublisher);
        // Always returns true, whatever unpublish does.
        return true;
    }
}
