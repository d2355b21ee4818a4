/*
 * Pairs a display name with a publisher. toString returns only the name, and toTokenString builds
 * a shorter identifier from the name and the publisher's class path.
 */
package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import com.microchip.mcc.core.pubSub.IPublisher;

public class PublisherInstance {
    
    public String publisherName;
    public IPublisher publisher;
    
    public PublisherInstance(String publisherName, IPublisher publisher) {
        this.publisherName = publisherName;
        this.publisher = publisher;
    }
    
    public String getPublisherName() {
        return publisherName;
    }
    
    public IPublisher getPublisher() {
        return publisher;
    }
    
    @Override
    public String toString() {
        return publisherName;
    }

    /**
     * For example, name "N" with publisher string "com.microchip.mcc.foo.module.Bar" becomes
     * "foo.module.Bar", then "foo", and the result is "N-foo".
     */
    public String toTokenString() {
        String pubString = publisher.toString().replace("com.microchip.mcc.", "");
        pubString = pubString.split(".module")[0];
        return publisherName + "-" + pubString;
    }
}
