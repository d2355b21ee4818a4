/*
 * Wraps three String-typed ConfigurableSubscriber objects, one each for the CCP mode,
 * interrupt-state and capture-timer configuration topics, all bound to one module controller. A
 * caller sends a value through the matching request method to a chosen config publisher. Later,
 * removeRequests withdraws all three requests in one call.
 */
package com.microchip.mikrobus.LX3302A.pubsub;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.configurationRequest.ConfigurableSubscriber;

public class CCPConfigurableSubscriber {
    public static final String MODE_CONFIG_TOPIC = "CCP/mode/config";
    private final ConfigurableSubscriber<String> modeRequest;

    public static final String INTERRUPT_STATE_CONFIG_TOPIC = "CCP/interruptState/config";
    private final ConfigurableSubscriber<String> interruptStateRequest;

    public static final String CAPTURE_ASSIGNED_TIMER_CONFIG_TOPIC = "CCP/captureAssignedTimer/config";
    private final ConfigurableSubscriber<String> captureAssignedTimerRequest;

    /**
     * All three subscribers are created once here with the same controller, and the final fields
     * keep them fixed for the object's lifetime.
     */
    public CCPConfigurableSubscriber(IModuleController controller) {
        modeRequest = new ConfigurableSubscriber<>(controller, MODE_CONFIG_TOPIC, String.class);
        interruptStateRequest = new ConfigurableSubscriber<>(controller, INTERRUPT_STATE_CONFIG_TOPIC, String.class);
        captureAssignedTimerRequest = new ConfigurableSubscriber<>(controller, CAPTURE_ASSIGNED_TIMER_CONFIG_TOPIC, String.class);
    }

    public void requestMode(IPublisher configPublisher, String value) {
        modeRequest.request(configPublisher, value);

    }

    public void requestInterruptState(IPublisher configPublisher, String value) {
        interruptStateRequest.request(configPublisher, value);
    }

    /**
     * The method name shortens the topic, but it feeds CAPTURE_ASSIGNED_TIMER_CONFIG_TOPIC through
     * captureAssignedTimerRequest.
     */
    public void requestCaptureTimer(IPublisher configPublisher, String value) {
        captureAssignedTimerRequest.request(configPublisher, value);
    }

    /**
     * Calls removeRequest on every subscriber whether or not a request was ever made through it.
     */
    public void removeRequests() {
        modeRequest.removeRequest();
        interruptStateRequest.removeRequest();
        captureAssignedTimerRequest.removeRequest();
    }
}
