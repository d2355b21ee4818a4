/*
 * Subscribes to four CCP topics and exposes what they carry. Two helper subscribers hold fixed
 * name maps for the interface and capture-mode-info topics. Two PropertySubscriberData objects
 * feed the mode and interrupt-state topics into the StringProperty objects given to the
 * constructor. subscribeTopics registers all four, and setPublisher points all four at one
 * publisher and refreshes both properties from it.
 */
package com.microchip.mikrobus.LX3302A.pubsub;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.PropertySubscriberData;
import com.microchip.mikrobus.LX3302A.LX3302AController;
import com.microchip.mikrobus.subscriberHelpers.BaseSubscriptionHelper;

import java.util.Map;

import javafx.beans.property.Property;
import javafx.beans.property.StringProperty;

public class CCPSubscriber extends BaseSubscriber {

    /**
     * Still null when the constructor runs, so both PropertySubscriberData objects start with a
     * null publisher until setPublisher supplies one.
     */
    private IPublisher selectedPublisher = null;

    // CCP interface funcs
    public static final String INTERFACE_TOPIC = "CCP/interface";
    private final CCPInterfaceSubscriber ccpInterfaceSubscriber;

    //CCP captureModeInfo
    public static final String CAPTURE_MODE_INFO_TOPIC = "CCP/captureModeInfo";
    private final CaptureModeInfoSubscriber captureModeInfoSubscriber;

    public static final String MODE_TOPIC = "CCP/mode";
    private final PropertySubscriberData<String> modeSubscriberData;

    public static final String INTERRUPT_STATE_TOPIC = "CCP/interruptState";
    private final PropertySubscriberData<String> interruptStateSubscriberData;

    /**
     * The two properties are owned by the caller; this class only wires them to topics and does
     * not create or reset them.
     */
    public CCPSubscriber(LX3302AController controller, StringProperty modeProperty, StringProperty interruptStateProperty) {
        super(controller);

        ccpInterfaceSubscriber = new CCPInterfaceSubscriber(controller);
        captureModeInfoSubscriber = new CaptureModeInfoSubscriber(controller);

        modeSubscriberData = new PropertySubscriberData<>(selectedPublisher, MODE_TOPIC, (Property<String>) modeProperty, String.class);
        interruptStateSubscriberData = new PropertySubscriberData<>(selectedPublisher, INTERRUPT_STATE_TOPIC, (Property<String>) interruptStateProperty, String.class);
    }

    /*
     * CCP TOPIC
     * Add map entries for mapping actual function names to Generic function names.
     */
    private static class CCPInterfaceSubscriber extends BaseSubscriptionHelper {
        public CCPInterfaceSubscriber(IModuleController controller) {
            super(controller, INTERFACE_TOPIC);
           // Both map values are built from this prefix, giving "CUSTOMCCP_SetCallBack" and
           // "CUSTOMCCP.h".
           String initialCCPName = "CUSTOMCCP";


            functionMap.put("SetCaptureCallback", initialCCPName + "_SetCallBack");
            functionMap.put("CCPHeader", initialCCPName + ".h");
        }
    }

    private static class CaptureModeInfoSubscriber extends BaseSubscriptionHelper {
        public CaptureModeInfoSubscriber(IModuleController controller) {
            super(controller, CAPTURE_MODE_INFO_TOPIC);
            // The prefix is joined with no separator, so captureModeSetting becomes
            // "CUSTOMCCPbits.MODE".
            String initialCCPName = "CUSTOMCCP";

            functionMap.put("fallingEdge", "1");
            functionMap.put("risingEdge", "2");
            functionMap.put("captureModeSetting", initialCCPName+"bits.MODE");

        }
    }

    /**
     * Returns the interface helper's own map, which starts with the two entries put in its
     * constructor.
     */
    public Map<String, String> getCCPFunctionMap() {
        return ccpInterfaceSubscriber.getFunctionMap();
    }

    public Map<String, String> getCaptureModeInfoMap() {
        return captureModeInfoSubscriber.getFunctionMap();
    }

    /**
     * The helpers register through subToMe, while the property data objects go through the
     * inherited subscribe.
     */
    public void subscribeTopics() {
        ccpInterfaceSubscriber.subToMe();
        captureModeInfoSubscriber.subToMe();

        subscribe(modeSubscriberData);
        subscribe(interruptStateSubscriberData);
    }

    /**
     * Each property data object gets the publisher before refresh, so each refresh reads from the
     * publisher just set.
     */
    public void setPublisher(IPublisher publisher) {
        this.selectedPublisher = publisher;

        ccpInterfaceSubscriber.setPublisherTo(publisher);
        captureModeInfoSubscriber.setPublisherTo(publisher);

        modeSubscriberData.setPublisher(publisher);
        modeSubscriberData.refresh(publisher);

        interruptStateSubscriberData.setPublisher(publisher);
        interruptStateSubscriberData.refresh(publisher);
    }
}
