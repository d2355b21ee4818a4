/*
 * Wraps two String-typed ConfigurableSubscriber objects for the timer clock-source and period
 * configuration topics, sharing one controller. A caller sends a value to a config publisher with
 * requestClockSource or requestPeriod. removeRequests then withdraws both requests in one call.
 */
package com.microchip.mikrobus.LX3302A.pubsub;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.configurationRequest.ConfigurableSubscriber;

public class CCPTimerConfigurableSubscriber {
    public static final String TMR_CLOCK_SOURCE_CONFIG_TOPIC = "TIMER/clockSource/config";
    private final ConfigurableSubscriber<String> timerClockSourceRequest;

    public static final String TMR_PERIOD_CONFIG_TOPIC = "TIMER/period/config";
    private final ConfigurableSubscriber<String> timerPeriodRequest;

    /**
     * Both subscribers are built once and held in final fields, so every request on a given topic
     * goes through the same object.
     */
    public CCPTimerConfigurableSubscriber(IModuleController controller) {
        timerClockSourceRequest = new ConfigurableSubscriber<>(controller, TMR_CLOCK_SOURCE_CONFIG_TOPIC, String.class);
        timerPeriodRequest = new ConfigurableSubscriber<>(controller, TMR_PERIOD_CONFIG_TOPIC, String.class);
    }

    public void requestClockSource(IPublisher configPublisher, String value) {
        timerClockSourceRequest.request(configPublisher, value);

    }

    public void requestPeriod(IPublisher configPublisher, String value) {
        timerPeriodRequest.request(configPublisher, value);
    }

    /**
     * Calls removeRequest on both subscribers regardless of which ones were used.
     */
    public void removeRequests() {
        timerClockSourceRequest.removeRequest();
        timerPeriodRequest.removeRequest();
    }
}
