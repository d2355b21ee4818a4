/*
 * Collects a map of function names to header names published on the interface topic by a selected
 * module. subscribeTopics creates the map subscriber bound to the current publisher. setPublisher
 * swaps the publisher both here and in that subscriber, so subscribeTopics must have run first.
 * Updates from the connected publisher are copied into an observable map. getFunctionMap refreshes
 * from the publisher, merges that map into a plain map seeded with one sample entry, and returns
 * it.
 */
package com.microchip.mikrobus.SECURE4;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;
import com.microchip.mcc.core.pubSub.data.PropertySubscriberData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javafx.beans.property.MapProperty;
import javafx.beans.property.SimpleMapProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;


 public class SECURE4Subscriber extends BaseSubscriber {

    /**
     * Null until setPublisher is called; getFunctionMap and publisherLoaded check for null before
     * using it.
     */
    private IPublisher publisher = null;
    private final String topicName;
    private final Map<String, String> functionMap = new HashMap<>();

    public static final String CRYPTOAUTH_INTERFACE_TOPIC = "CRYPTOAUTH/interface";
    public static final String CLICK_SUBMODULE_TOPIC = "CLICKSUBMODULE/cal";


    /**
     * Receives published entries; cleared when an update carries no value.
     */
    private final MapProperty<String, String> functionMapProperty = new SimpleMapProperty<>(FXCollections.<String, String>observableHashMap());
    private final StringProperty baudValue = new SimpleStringProperty();

    private PropertySubscriberData<String> baudValueSubscriber;
    private AMapPropertySubscriberData<String, String> functionSubscriber;

    public SECURE4Subscriber(IModuleController controller, String topicName) {
        super(controller);
        this.topicName = topicName;
        initData();

    }

    private void initData() {
        // Seed entry kept in every returned map unless the publisher sends the same key with
        // another value.
        functionMap.put("sampleHeader", "sampleHeader.h");
    }

     /**
      * Subscribe to the topics on this interface
      */
     public void subscribeTopics() {
        // subscribe to receive functionMapProperty changes

        functionSubscriber = new AMapPropertySubscriberData<>(publisher, "CRYPTOAUTH/interface",functionMapProperty, String.class, String.class);
        // Registers the new subscriber with the base class so it receives topic updates.
        subscribe(functionSubscriber);

    }

     /**
      * Set the publisher who publishes on the topic this class subscribes to
      * @param publisher the publisher to listen to
      */
     public void setPublisher(IPublisher publisher) {
        this.publisher = publisher;
        functionSubscriber.setPublisher(publisher);
    }

    public Set<String> getTopics() {
        Set<String> topics = new HashSet<>();
        topics.addAll(functionSubscriber.getTopics());
        return topics;
    }

    public boolean publisherLoaded(){
        // True only when a publisher is set and its controller reports that it is loaded.
        return publisher!= null && publisher.getController().isLoaded();
    }

    public Map<String, String> getFunctionMap() {
        if(publisher != null){
            // Refreshes from the publisher first so the copy below reflects its current value.
            functionSubscriber.refresh(publisher);
        }
        // putAll only adds or overwrites, so keys the publisher has since dropped remain in the
        // returned map across calls.
        functionMap.putAll(functionMapProperty);
        return functionMap;
    }

     /**
      * Map subscriber that copies updates into a given MapProperty, but only from the publisher it
      * was last given.
      */
     private class AMapPropertySubscriberData<K, V> extends AMapSubscriberData<K, V> {

         private IPublisher publisher;
         private final MapProperty<K, V> property;

         public AMapPropertySubscriberData(IPublisher publisher, String topic, MapProperty<K, V> property, Class<K> keyClazz, Class<V> valueClazz) {
             super(topic, keyClazz, valueClazz);
             this.property = property;
             this.publisher = publisher;
         }

         public void setPublisher(IPublisher publisher) {
             this.publisher = publisher;
         }

         public void onChanged(IPublisher publisher, String topic, Optional<Map<K, V>> oldValue, Optional<Map<K, V>> newValue) {
             // Reference comparison: updates from any other publisher are dropped, including every
             // non-null sender while this.publisher is null.
             if (publisher != this.publisher) {
                 // Ignore changes from un-connected publishers..
                 return;
             }

             if (newValue.isPresent()) {
                 // Merges rather than replaces, so keys missing from the new map keep their old
                 // values; only an empty Optional clears the property.
                 property.putAll(newValue.get());
             }
             else {
                 property.clear();
             }
         }
     }
}
