/*
 * Tracks which pin functions a click module has registered and publishes the pins currently chosen
 * for them. Registrations pair a token key with a direction, type and name. At publish time each
 * key is looked up in the token store, and the selected pin names are sorted into comma-joined
 * lists by direction and type. These lists go out under one fixed topic. Adding a registration or
 * setting a tracked key republishes; removing one does not.
 */
package com.microchip.mcc.mikroEClickLibrary.pinsupport;

import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.PublishHelper;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

public class AvrPinSupport implements IPinSupport {

    public AvrPinSupport(MIKROBASEController controller) {
        this.publisher = new PublishHelper(controller);
        this.tokenStore = ServiceFactory.getTokenStoreService().getTokenStore();
        this.controller = controller;
    }

    /**
     * Does not override equals or hashCode, so the set compares entries by identity and
     * registering the same key twice keeps two entries.
     */
    private class PinData {

        String functionName;
        FunctionDirection direction;
        FunctionType type;
        ITokenKey key;

        public PinData(String functionName, FunctionDirection direction, FunctionType type, ITokenKey key) {
            this.functionName = functionName;
            this.direction = direction;
            this.type = type;
            this.key = key;
        }

    }

    private final PublishHelper publisher;
    private static final String TOPIC_PIN_PUBLISH = "AVR8/MODULES/PINS";
    /**
     * A HashSet has no defined iteration order, so the order of pins within each published list is
     * not guaranteed.
     */
    private final Set<PinData> pinDataSet = new HashSet<>();
    private final ITokenStore tokenStore;
    private final MIKROBASEController controller;

    @Override
    public void addPinData(ITokenKey key, FunctionType type, FunctionDirection direction, String name) {
        // Every registration triggers a full republish, including pins registered earlier.
        pinDataSet.add(new PinData(name, direction, type, key));
        publishPinData();
    }

    @Override
    public void removePinData(ITokenKey key) {
        // Removes every entry whose key equals the given one, not just the first.
        Iterator<PinData> iterator = pinDataSet.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().key.equals(key)) {
                iterator.remove();
            }
        }
    }

    @Override
    public void publishPinData() {
        Map<String, String> dataMap = new HashMap<>();
        final String DELIMITER = ",";

        StringJoiner sjAI = new StringJoiner(DELIMITER);
        StringJoiner sjAO = new StringJoiner(DELIMITER);
        StringJoiner sjDI = new StringJoiner(DELIMITER);
        StringJoiner sjDO = new StringJoiner(DELIMITER);
        StringJoiner sjDIDO = new StringJoiner(DELIMITER);
        StringJoiner sjLocked = new StringJoiner(DELIMITER);
        StringJoiner allPins = new StringJoiner(DELIMITER);
        String selectedPin, fDirection, fType;
        for (PinData pd : pinDataSet) {
            // Skips registrations whose key has no value yet, so unassigned pins appear in no
            // list.
            if (!tokenStore.hasKey(pd.key) || !tokenStore.hasValue(pd.key)) {
                continue;
            }

            selectedPin = (String) tokenStore.getValue(pd.key);
            fDirection = pd.direction.toString();
            fType = pd.type.toString();

            allPins.add(selectedPin);
            // Every published pin goes into both LOCKED and ALLPINS. Since both are filled in the
            // same loop, the two strings always match.
            sjLocked.add(selectedPin);
            // Matches on the enum's text. A direction other than these three, or an input or
            // output type that is neither analog nor digital, appears only in LOCKED and ALLPINS.
            // Example: an analog input on P1 and a digital output on P2 give AI "P1", DO "P2" and
            // ALLPINS "P1,P2" in some order.
            switch (fDirection) {
                case "input":
                    if (fType.equalsIgnoreCase("analog")) {
                        sjAI.add(selectedPin);
                    } else if (fType.equalsIgnoreCase("digital")) {
                        sjDI.add(selectedPin);
                    }
                    break;
                case "output":
                    if (fType.equalsIgnoreCase("analog")) {
                        sjAO.add(selectedPin);
                    } else if (fType.equalsIgnoreCase("digital")) {
                        sjDO.add(selectedPin);
                    }
                    break;
                case "in/out":
                    sjDIDO.add(selectedPin);
                    break;
            }
        }

        // Every key is always sent; a category with no pins is published as an empty string.
        dataMap.put("MODULE_STATUS", "LOADED");
        dataMap.put("MODNAME", controller.getClickName());
        dataMap.put("AI", sjAI.toString());
        dataMap.put("AO", sjAO.toString());
        dataMap.put("DI", sjDI.toString());
        dataMap.put("DO", sjDO.toString());
        dataMap.put("DIDO", sjDIDO.toString());
        dataMap.put("LOCKED", sjLocked.toString());
        dataMap.put("ALLPINS", allPins.toString());

        publisher.publishMap(TOPIC_PIN_PUBLISH, dataMap);
    }

    @Override
    public void onKeySet(ITokenKey key) {
        // Republishes at most once per event, and only if the key belongs to a registration held
        // here.
        for (PinData pinData : pinDataSet) {
            if (!pinData.key.equals(key)) {
                continue;
            }

            publishPinData();
            break;
        }
    }
}
