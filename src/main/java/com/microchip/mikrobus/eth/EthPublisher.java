/*
 * Publishes one string value, initially "enabled", under the ETH/exampleEnabled topic, with a
 * setter that changes it afterwards.
 */
package com.microchip.mikrobus.eth;

import com.microchip.mcc.core.pubSub.BasePublisher;
import com.microchip.mcc.core.pubSub.data.ABasePublisherData;

public class EthPublisher extends BasePublisher {
    
    private final ETHController controller;
    
    String ethEnabled = "enabled";    
    public static final String ETH_TOPIC = "ETH/exampleEnabled";
    ABasePublisherData<String> ethPublisher;
    
    public EthPublisher(ETHController controller)
    {
        super(controller);
        this.controller = controller;
    }
    
    public final void setEthExampleSetting(String newEthEnabled)
    {
        // Before publishEthExampleSetting runs, ethPublisher is null and only the field changes;
        // after it, subscribers are notified.
        ethEnabled = newEthEnabled;
        if (ethPublisher != null)
            ethPublisher.notifyChanged(); 
    }

    public void publishEthExampleSetting()
    {
        // The anonymous data object reads ethEnabled on each request, so it reports the latest
        // value set rather than the one at publish time.
        ethPublisher = new ABasePublisherData<String>("ETH/exampleEnabled")
        {
            @Override
            public String getData(String topic) {
                return ethEnabled;
            }
        };
        publish(ethPublisher);
    }
}
