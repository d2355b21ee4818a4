/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenManager.RegisterKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The project's pin manager: the device's pins (the GPIO key map), and for each pin key a module added, the
 * function it asks for and the pins it may take; the key's value in the token store is the chosen pin.
 */
public abstract class APinManagerController {

    private final Map<Pin, ITokenKey> gpioKeyMap = new LinkedHashMap<>();
    private final Map<ITokenKey, Map<Function, Map<String, Pin>>> pinData = new LinkedHashMap<>();
    private final BasePinManagerTokenManager tokenManager;
    private final ITokenStore tokenStore;
    private final Map<Pin, Set<Function>> selectedFunctions = new HashMap<>();

    protected APinManagerController(Set<Pin> pins, Set<Character> iocPorts, ITokenStore tokenStore) {
        for (Pin pin : pins) {
            gpioKeyMap.put(pin, new RegisterKey(pin.getName()));
        }
        this.tokenManager = new BasePinManagerTokenManager(pins, iocPorts);
        this.tokenStore = tokenStore;
    }

    public Map<Pin, ITokenKey> getGpioKeyMap() {
        return gpioKeyMap;
    }

    public BasePinManagerTokenManager getPinManagerTokenManager() {
        return tokenManager;
    }

    public BasePinManagerTokenManager getTokenManager() {
        return tokenManager;
    }

    public void addPinData(ITokenKey key, Map<Function, Map<String, Pin>> functionPinData) {
        pinData.put(key, functionPinData);
    }

    public void removePinData(ITokenKey key) {
        pinData.remove(key);
    }

    /** The pins a pin key may take, "disabled" included. */
    public Set<String> getPinChoices(ITokenKey key) {
        Set<String> choices = new HashSet<>();
        for (Map<String, Pin> pins : pinData.getOrDefault(key, new HashMap<>()).values()) {
            choices.addAll(pins.keySet());
        }
        return choices;
    }

    public Set<ITokenKey> getPinKeys() {
        return pinData.keySet();
    }

    /** Works out again which function is selected on which pin, from the pin keys' values. */
    public void refresh() {
        selectedFunctions.clear();
        for (Map.Entry<ITokenKey, Map<Function, Map<String, Pin>>> entry : pinData.entrySet()) {
            Object chosen = tokenStore.getValue(entry.getKey());
            for (Map.Entry<Function, Map<String, Pin>> function : entry.getValue().entrySet()) {
                Pin pin = chosen == null ? null : function.getValue().get(chosen.toString());
                if (pin != null) {
                    selectedFunctions.computeIfAbsent(pin, p -> new HashSet<>()).add(function.getKey());
                }
            }
        }
    }

    public DeviceState getDeviceState() {
        refresh();
        return new DeviceState(selectedFunctions);
    }
}
