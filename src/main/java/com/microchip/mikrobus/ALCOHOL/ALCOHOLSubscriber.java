/*
 * Keeps a map of names to header files, seeded with one entry and filled from maps published on a
 * single topic. subscribeTopics creates the subscriber that getTopics always reads and that
 * getFunctionMap reads once a publisher is known, so it must run first. The first publisher seen
 * in a change is kept for good, and only its maps are merged in.
 */
package com.microchip.mikrobus.ALCOHOL;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class ALCOHOLSubscriber extends BaseSubscriber {
    private IPublisher publisher = null;
    private final String topicName;
    /**
     * Merged map; a published entry overwrites one with the same key, and no entry is ever
     * removed.
     */
    private final Map<String, String> functionMap = new HashMap<>();
    
    private AMapSubscriberData<String, String> functionSubscriber;

    public ALCOHOLSubscriber(IModuleController controller, String topicName) {
        super(controller);
        this.topicName = topicName;
        initData();
    }
    
    private void initData(){
        functionMap.put("sampleHeader", "sampleHeader.h");
    }
    
    public void subscribeTopics() {
        functionSubscriber = new AMapSubscriberData<String, String>(topicName,String.class, String.class){
            private IPublisher getPublisher(){
                return ALCOHOLSubscriber.this.publisher;
            }
            public void onChanged(IPublisher publisher, String topic, Optional<Map<String,String>> oldValue, Optional<Map<String,String>> newValue) {
                // Remember the first publisher and merge only its header map
                if(getPublisher() == null)
                    ALCOHOLSubscriber.this.setPublisher(publisher);
                
                // Changes with no value, or from any publisher other than the kept one, leave the
                // map unchanged.
                if(newValue.isPresent() && (getPublisher() == publisher)) {
                   ALCOHOLSubscriber.this.functionMap.putAll(newValue.get());
                }
            }
        };
        subscribe(functionSubscriber);
    }
    private void setPublisher(IPublisher publisher){
        this.publisher = publisher;
    }
    public Set<String> getTopics(){
        Set<String> topics = new HashSet<>();
        topics.addAll(functionSubscriber.getTopics());
        return topics;
    }
    public boolean publisherLoaded(){
        // False until a first change has arrived, or while the kept publisher's controller is not
        // loaded.
        return publisher != null && publisher.getController().isLoaded();
    }
    public Map<String, String> getFunctionMap() {
        if (publisher != null) {
            // Refreshes from the kept publisher before the shared map is returned.
            functionSubscriber.refresh(publisher);
        }
        return functionMap;
    }
}
