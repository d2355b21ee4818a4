/*
 * Maintains the timer settings that a click uses from whichever timer is currently selected. A
 * subscription to the selector topic writes the chosen publisher into selectedPublisherProperty,
 * and the listener then calls setPublisherTo. That call re-points the period, prescaler and
 * postscaler subscriptions at the new publisher and refreshes them, so the three string properties
 * and their getters follow the current selection. subToMe must run before getTopics, because
 * getTopics reads subscriptions that only subToMe creates.
 */
package com.microchip.mikrobus.subscriberHelpers;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.PropertySubscriberData;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.SubModuleSubscriber;

import java.util.Set;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.Property;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class TMRSubscriptionHelper extends BaseSubscriptionHelper {

    public static final String TMR_INTERFACE_TOPIC = "TIMER2/TMR2Functions";
    public static final String TMR_PERIOD_TOPIC = "TIMER2/period";
    public static final String TMR_PRESCALER_TOPIC = "TIMER2/preScaler";
    public static final String TMR_POSTSCALER_TOPIC = "TIMER2/postScaler";
    public static final String TMR_SELECTION_TOPIC = "TMRSELECTOR/tmrSelection";
    public static final String TMR_SELECTOR_TOPIC = "CLICKSUBMODULE/tmrSelector";

    /**
     * Set by the selector subscription built in subToMe; each change is forwarded to
     * setPublisherTo by the listener added in the constructor.
     */
    private final ObjectProperty<IPublisher> selectedPublisherProperty = new SimpleObjectProperty<>();
    /**
     * Starts as "" so the getters return an empty string until a publisher supplies a value.
     */
    private final StringProperty periodPublisherProperty = new SimpleStringProperty("");
    private final StringProperty prescalerPublisherProperty = new SimpleStringProperty("");
    private final StringProperty postscalerPublisherProperty = new SimpleStringProperty("");

    private PropertySubscriberData<IPublisher> selectedPublisherSubscriber;
    private PropertySubscriberData<String> periodPublisherSubscriber;
    private PropertySubscriberData<String> prescalerPublisherSubscriber;
    private PropertySubscriberData<String> postscalerPublisherSubscriber;

    public TMRSubscriptionHelper(IModuleController controller) {
        super(controller, TMR_INTERFACE_TOPIC);

        String tmrName = "CUSTOMTMR";

        // Every generated function name gets the same CUSTOMTMR prefix; for example, "StartTimer"
        // maps to "CUSTOMTMR_StartTimer" and "timerHeader" maps to "CUSTOMTMR.h".
        functionMap.put("WriteTimer", tmrName + "_WriteTimer");
        functionMap.put("Reload", tmrName + "_Reload");
        functionMap.put("StopTimer", tmrName + "_StopTimer");
        functionMap.put("timerHeader", tmrName + ".h");
        functionMap.put("ISR", tmrName + "_ISR");
        functionMap.put("ReadTimer", tmrName + "_ReadTimer");
        functionMap.put("Initialize", tmrName + "_Initialize");
        functionMap.put("StartTimer", tmrName + "_StartTimer");
        functionMap.put("LoadPeriodRegister", tmrName + "_LoadPeriodRegister");
        functionMap.put("SetInterruptHandler", tmrName + "_SetInterruptHandler");

        // Re-points the dependent subscriptions whenever the selected timer publisher changes, so
        // the period, prescaler and postscaler values come from the newly chosen timer.
        selectedPublisherProperty.addListener(new ChangeListener<IPublisher>() {
            @Override
            public void changed(ObservableValue<? extends IPublisher> observable, IPublisher oldValue, IPublisher newValue) {
                setPublisherTo(newValue);
            }
        });
    }

    @Override
    public void subToMe() {
        // The selection is read from the publisher registered for the click submodule's selector
        // topic, not from this helper's own publisher.
        selectedPublisherSubscriber = new PropertySubscriberData<>(SubModuleSubscriber.getPublisher(TMR_SELECTOR_TOPIC), TMR_SELECTION_TOPIC, selectedPublisherProperty, IPublisher.class);
        subscribe(selectedPublisherSubscriber);

        // The three value subscriptions start on the inherited publisher and are later moved by
        // setPublisherTo when the selection changes.
        periodPublisherSubscriber = new PropertySubscriberData<>(publisher, TMR_PERIOD_TOPIC, periodPublisherProperty, String.class);
        subscribe(periodPublisherSubscriber);
        prescalerPublisherSubscriber = new PropertySubscriberData<>(publisher, TMR_PRESCALER_TOPIC, prescalerPublisherProperty, String.class);
        subscribe(prescalerPublisherSubscriber);
        postscalerPublisherSubscriber = new PropertySubscriberData<>(publisher, TMR_POSTSCALER_TOPIC, postscalerPublisherProperty, String.class);
        subscribe(postscalerPublisherSubscriber);

        // The base subscriptions are registered only after this class's subscriptions have been
        // created.
        super.subToMe();
    }

    @Override
    public Set<String> getTopics() {
        Set<String> topics = super.getTopics();
        // Calling this before subToMe would dereference null subscriptions, since they are only
        // assigned there.
        topics.addAll(periodPublisherSubscriber.getTopics());
        topics.addAll(prescalerPublisherSubscriber.getTopics());
        topics.addAll(postscalerPublisherSubscriber.getTopics());
        return topics;
    }

    @Override
    public void setPublisherTo(IPublisher publisher) {
        super.setPublisherTo(publisher);
        // Skips the re-pointing when subToMe has not yet created the subscriptions. All three are
        // created together, so checking one of them is enough.
        if (periodPublisherSubscriber == null) {
            return;
        }
        periodPublisherSubscriber.setPublisher(publisher);
        prescalerPublisherSubscriber.setPublisher(publisher);
        postscalerPublisherSubscriber.setPublisher(publisher);

        // The refresh comes after setPublisher so that each property takes the new publisher's
        // current value at once, rather than keeping the old timer's value until the next publish.
        periodPublisherSubscriber.refresh(publisher);
        prescalerPublisherSubscriber.refresh(publisher);
        postscalerPublisherSubscriber.refresh(publisher);
    }

    /**
     * Returns the period string exactly as published; a null value becomes "".
     */
    public String getPeriodSeconds() {
        String period = periodPublisherProperty.get();
        if (period == null) {
            return "";
        }
        return period;
    }

    public String getPrescaler() {
        String prescaler = prescalerPublisherProperty.get();
        if (prescaler == null) {
            return "";
        }
        return prescaler;
    }

    public String getPostscaler() {
        String postscaler = postscalerPublisherProperty.get();
        if (postscaler == null) {
            return "";
        }
        return postscaler;
    }
}
