/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.moduleViewer;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.AModule;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.BaseTokenObserver;
import com.microchip.mcc.core.tokenStore.ITokenObservable;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mcc.core.util.Validator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;

/**
 * A module's screen loaded from FXML (whose fx:controller is the viewer class). bind(module) binds each
 * {@link MCCCustomToken} field both ways to the custom key of that name: a ComboBox gets the key's options and
 * value, a CheckBox is enabled/disabled, a TextField its (valid) text, a Label shows the value, a ToggleGroup
 * selects the toggle whose user data or text is the value, a Slider its number.
 */
public class BaseViewer implements IModuleViewer {

    protected static final String ENABLED = "enabled";
    protected static final String DISABLED = "disabled";

    protected IModule module;
    protected IModuleController controller;
    private Node rootNode;
    protected ITokenStore tokenStore;
    private final Map<TextField, Validator> validators = new HashMap<>();
    private final Map<ITokenKey, Consumer<String>> toControls = new HashMap<>();

    public static IModuleViewer createViewer(FXMLLoader loader, ClassLoader classLoader) {
        loader.setClassLoader(classLoader);
        try {
            Node root = loader.load();
            BaseViewer viewer = loader.getController();
            viewer.rootNode = root;
            return viewer;
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot load " + loader.getLocation(), ex);
        }
    }

    @Override
    public Node getRootNode() {
        return rootNode;
    }

    public IModule getModule() {
        return module;
    }

    protected void setValidator(TextField field, Validator validator) {
        validators.put(field, validator);
    }

    @Override
    public void bind(IModule module) {
        this.module = module;
        this.controller = module.getController();
        this.tokenStore = ((AModuleController) controller).tokenStore;
        if (module instanceof AModule) {
            ((AModule) module).setViewer(this);
        }
        for (Class<?> type = getClass(); type != BaseViewer.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                MCCCustomToken token = field.getAnnotation(MCCCustomToken.class);
                CustomKey key = token == null ? null : controller.getTokenManager().getCustomKeyForName(token.value());
                if (key != null) {
                    try {
                        field.setAccessible(true);
                        bindControl(field.get(this), key);
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
        // once every control holds its value, a viewer's own displayValue may read any of them
        new ArrayList<>(toControls.keySet()).forEach(this::displayValue);
        tokenStore.registerObserver(new BaseTokenObserver<ITokenKey>() {
            @Override
            public boolean onSetValues(ITokenObservable<ITokenKey> object, Set<ITokenKey> transaction) {
                for (ITokenKey key : transaction) {
                    if (toControls.containsKey(key)) {
                        displayValue(key);
                    }
                }
                return true;
            }
        });
        initialiseView();
    }

    /** Called once the controls are bound. */
    public void initialiseView() {
        // a viewer sets up what its controls need beyond the binding
    }

    /** Shows the key's value in the control bound to it. */
    public void displayValue(ITokenKey key) {
        show(key);
    }

    private void show(ITokenKey key) {
        Object value = tokenStore.getValue(key);
        if (value != null && toControls.containsKey(key)) {
            toControls.get(key).accept(value.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private void bindControl(Object control, CustomKey key) {
        Consumer<String> toToken = value -> {
            if (value != null && !Objects.equals(value, String.valueOf(tokenStore.getValue(key)))) {
                tokenStore.setValue(key, value);
            }
        };
        Consumer<String> toControl;
        if (control instanceof ComboBox) {
            ComboBox<String> combo = (ComboBox<String>) control;
            combo.getItems().setAll(controller.getTokenManager().getOptions(key.getName()));
            combo.valueProperty().addListener((o, oldValue, newValue) -> toToken.accept(newValue));
            toControl = combo::setValue;
        } else if (control instanceof CheckBox) {
            CheckBox check = (CheckBox) control;
            check.selectedProperty().addListener((o, oldValue, newValue) -> toToken.accept(newValue ? ENABLED : DISABLED));
            toControl = value -> check.setSelected(ENABLED.equals(value));
        } else if (control instanceof TextField) {
            TextField text = (TextField) control;
            text.textProperty().addListener((o, oldValue, newValue) -> {
                Validator validator = validators.get(text);
                if (validator == null || validator.isValid(newValue)) {
                    toToken.accept(newValue);
                }
            });
            toControl = text::setText;
        } else if (control instanceof Label) {
            toControl = ((Label) control)::setText;
        } else if (control instanceof ToggleGroup) {
            ToggleGroup group = (ToggleGroup) control;
            group.selectedToggleProperty().addListener((o, oldValue, newValue) -> toToken.accept(toggleValue(newValue)));
            toControl = value -> group.getToggles().stream().filter(t -> Objects.equals(toggleValue(t), value)).findFirst().ifPresent(group::selectToggle);
        } else if (control instanceof Slider) {
            Slider slider = (Slider) control;
            slider.valueProperty().addListener((o, oldValue, newValue) -> toToken.accept(String.valueOf(Math.round(newValue.doubleValue()))));
            toControl = value -> slider.setValue(Double.parseDouble(value));
        } else {
            return;
        }
        toControls.put(key, toControl);
        show(key);
    }

    private static String toggleValue(Toggle toggle) {
        if (toggle == null) {
            return null;
        }
        if (toggle.getUserData() != null) {
            return toggle.getUserData().toString();
        }
        return toggle instanceof Labeled ? ((Labeled) toggle).getText() : null;
    }
}
