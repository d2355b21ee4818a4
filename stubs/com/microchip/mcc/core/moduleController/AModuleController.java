/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.moduleController;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A module's controller and its lifecycle as MCC runs it: start() gives it its module, name, keys and token store,
 * runs createCustomKeys(), stores the custom keys' initial values in one set (each key's @MCCOnSetFunction methods
 * and calculateDerivedValues run, once all the values are there), then bind() and load(); stop() runs unload().
 * When its library is updated, prepareReload() runs reload() and finishReload() runs reloaded().
 */
public abstract class AModuleController implements IModuleController {

    public enum Status { UNLOADED, LOADING, LOADED, RELOADED }

    protected IModule module;
    public String moduleName;
    protected CustomTokenManager tokenKeys;
    public ITokenStore tokenStore;
    private Status status = Status.UNLOADED;

    public final void start(IModule module, ITokenStore store) {
        this.module = module;
        this.moduleName = module.getName();
        this.tokenStore = store;
        this.tokenKeys = new CustomTokenManager(this, store);
        status = Status.LOADING;
        createCustomKeys();
        Map<ITokenKey, Object> initialValues = new LinkedHashMap<>();
        for (Map.Entry<CustomKey, Object> initial : tokenKeys.getInitialValues().entrySet()) {
            if (!store.hasValue(initial.getKey())) {
                initialValues.put(initial.getKey(), initial.getValue());
            }
        }
        store.setValues(initialValues);
        bind();
        load();
    }

    public final void stop() {
        unload();
        for (CustomKey key : tokenKeys.getCustomKeys()) {
            tokenStore.removeKey(key);
        }
    }

    public final void prepareReload() {
        reload();
    }

    public final void finishReload() {
        reloaded();
    }

    /** Runs what setting this module's key asks: its @MCCOnSetFunction methods, then calculateDerivedValues. */
    public void onKeySet(ITokenKey key) {
        if (status == Status.UNLOADED) {
            return;
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                MCCOnSetFunction onSet = method.getAnnotation(MCCOnSetFunction.class);
                if (onSet != null && onSet.custom().equals(key.getName()) && seen.add(method.getName())) {
                    invoke(method, key);
                }
            }
        }
        calculateDerivedValues(key);
    }

    private void invoke(Method method, ITokenKey key) {
        try {
            method.setAccessible(true);
            method.invoke(this, key);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException("On-set function " + method.getName() + " failed", ex.getCause());
        }
    }

    /** The notifications MCC shows for this module. */
    public List<ANotification> getNotifications() {
        return validate(new HashSet<>(tokenKeys.getInitialValues().keySet()));
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public boolean isLoaded() {
        return status == Status.LOADED || status == Status.RELOADED;
    }

    @Override
    public IModule getModule() {
        return module;
    }

    @Override
    public CustomTokenManager getTokenManager() {
        return tokenKeys;
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        return new ArrayList<>();
    }

    protected void createCustomKeys() {
        // a module without settings of its own has no custom keys
    }

    protected void bind() {
        // a module binds nothing by default
    }

    protected void load() {
        status = Status.LOADED;
    }

    protected void unload() {
        status = Status.UNLOADED;
    }

    protected void reload() {
        status = Status.RELOADED;
    }

    protected void reloaded() {
        status = Status.LOADED;
    }

    protected boolean calculateDerivedValues(ITokenKey key) {
        return true;
    }

    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        return new ArrayList<>();
    }

    protected void moduleLoaded(IModuleController controller) {
        // told when another module is loaded
    }

    protected void moduleUnloaded(IModuleController controller) {
        // told when another module is unloaded
    }

    /** Tells this controller another module was loaded or unloaded. */
    public void otherModule(IModuleController controller, boolean loaded) {
        if (loaded) {
            moduleLoaded(controller);
        } else {
            moduleUnloaded(controller);
        }
    }
}
