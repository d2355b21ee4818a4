/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

import com.microchip.mcc.core.annotation.MCCTrackedProperty;
import com.microchip.mcc.core.moduleController.AModuleController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

/**
 * Keeps a model's {@link MCCTrackedProperty} lists in the project's tokens: bind() stores each list whenever it
 * changes, loadTokens() puts back what was stored.
 */
public class PropertyTokenManager {

    private final AModuleController controller;
    private final Object model;
    private final Map<CustomKey, ObservableList<Object>> tracked = new LinkedHashMap<>();

    public PropertyTokenManager(AModuleController controller, Object model) {
        this.controller = controller;
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    public void bind() {
        for (Field field : model.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MCCTrackedProperty.class) && ObservableList.class.isAssignableFrom(field.getType())) {
                try {
                    field.setAccessible(true);
                    ObservableList<Object> list = (ObservableList<Object>) field.get(model);
                    CustomKey key = controller.getTokenManager().addCustomKey(model.getClass().getSimpleName() + "." + field.getName());
                    tracked.put(key, list);
                    list.addListener((ListChangeListener<Object>) change -> controller.tokenStore.setValue(key, new ArrayList<>(list)));
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    public void loadTokens() {
        for (Map.Entry<CustomKey, ObservableList<Object>> entry : tracked.entrySet()) {
            Object stored = controller.tokenStore.getValue(entry.getKey());
            if (stored instanceof List && !stored.equals(entry.getValue())) {
                entry.getValue().setAll((List<?>) stored);
            }
        }
    }
}
