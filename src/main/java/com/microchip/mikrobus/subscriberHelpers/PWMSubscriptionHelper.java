/*
 * Tracks PWM driver function names, but lets a separately published selection decide which PWM
 * publisher they come from. The selection is read into an object property from the publisher of
 * the click submodule's PWM selector topic. Each change of that property becomes the helper's
 * publisher, which the base subscriber then uses to filter interface data.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.PropertySubscriberData;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.SubModuleSubscriber;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Basic helper class for subscribing to the PWM and PWMSELECTOR topic and getting the names of published functions to call.
 */
public class PWMSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String PWM_INTERFACE_TOPIC = "PWM/interface";
    public static final String PWM_SELECTION_TOPIC = "PWMSELECTOR/pwmSelection";
    public static final String PWM_SELECTOR_TOPIC = "CLICKSUBMODULE/pwmSelector";

    private final ObjectProperty<IPublisher> selectedPublisherProperty = new SimpleObjectProperty<>();

    private PropertySubscriberData<IPublisher> selectedPublisherSubscriber;

    public PWMSubscriptionHelper(IModuleController controller) {
        super(controller, PWM_INTERFACE_TOPIC);
        String pwmName = "CUSTOMPWM";
        functionMap.put("Initialize", pwmName + "_Initialize");
        functionMap.put("LoadDutyValue", pwmName + "_LoadDutyValue");
        functionMap.put("pwmHeader", pwmName + ".h");
        // A null selection clears the publisher, so the base subscriber locks onto the next
        // interface sender again.
        selectedPublisherProperty.addListener(new ChangeListener<IPublisher>() {
            @Override
            public void changed(ObservableValue<? extends IPublisher> observable, IPublisher oldValue, IPublisher newValue) {
                setPublisherTo(newValue);
            }
        });
    }

    @Override
    public void subToMe() {
        // The selection subscriber is registered before the interface one. A selection delivered
        // at subscription can then set the publisher before the base subscriber's first update
        // would lock onto whichever sender came first.
        selectedPublisherSubscriber = new PropertySubscriberData<>(
                SubModuleSubscriber.getPublisher(PWM_SELECTOR_TOPIC),
                PWM_SELECTION_TOPIC,
                selectedPublisherProperty,
                IPublisher.class);
        subscribe(selectedPublisherSubscriber);
        super.subToMe();
    }

}
