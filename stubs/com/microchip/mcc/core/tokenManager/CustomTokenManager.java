/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenStore.ITokenStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The custom keys of one module instance: their initial values, options and values by key or by name. */
public class CustomTokenManager {

    private final IModuleController controller;
    private final ITokenStore tokenStore;
    private final Map<String, CustomKey> keys = new LinkedHashMap<>();
    private final Map<CustomKey, Object> initialValues = new LinkedHashMap<>();
    private final Map<String, List<String>> options = new LinkedHashMap<>();

    public CustomTokenManager(IModuleController controller, ITokenStore tokenStore) {
        this.controller = controller;
        this.tokenStore = tokenStore;
    }

    public IModuleController getController() {
        return controller;
    }

    public CustomKey addCustomKey(String name) {
        CustomKey key = keys.get(name);
        if (key == null) {
            key = new CustomKey(this, name);
            keys.put(name, key);
            tokenStore.addKey(key);
        }
        return key;
    }

    public CustomKey addCustomKey(String name, Object initialValue) {
        CustomKey key = addCustomKey(name);
        initialValues.put(key, initialValue);
        return key;
    }

    public void addCustomOptionKey(String name, String... newOptions) {
        for (String option : newOptions) {
            addCustomOptionKey(name, option);
        }
    }

    public void addCustomOptionKey(String name, String option) {
        List<String> list = options.computeIfAbsent(name, n -> new ArrayList<>());
        CustomKey key = addCustomKey(name);
        Object initial = initialValues.get(key);
        if (list.isEmpty() && initial != null && !initial.toString().equals(option)) {
            list.add(initial.toString());
        }
        if (!list.contains(option)) {
            list.add(option);
        }
    }

    /** Adds an option and makes it the key's initial value. */
    public void addCustomDefaultOptionKey(String name, String option) {
        initialValues.put(addCustomKey(name), option);
        addCustomOptionKey(name, option);
    }

    public List<String> getOptions(String name) {
        return options.getOrDefault(name, new ArrayList<>());
    }

    public Map<CustomKey, Object> getInitialValues() {
        return initialValues;
    }

    public Iterable<CustomKey> getCustomKeys() {
        return keys.values();
    }

    public CustomKey getCustomKeyForName(String name) {
        return keys.get(name);
    }

    public String getValueForCustomKeyByKey(ITokenKey key) {
        Object value = tokenStore.getValue(key);
        return value == null ? null : value.toString();
    }

    public String getValueForCustomKeyByName(String name) {
        CustomKey key = keys.get(name);
        return key == null ? null : getValueForCustomKeyByKey(key);
    }
}
