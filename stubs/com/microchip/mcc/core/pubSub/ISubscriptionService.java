/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub;

import java.util.Set;

/** The project's pub/sub exchange. */
public interface ISubscriptionService {
    Set<IPublisher> getPublishers(String topic);
}
