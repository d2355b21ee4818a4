/*
 * Keeps track of which publishers offer one topic for a module and lets one of them be chosen,
 * storing the choice in a project token. The constructor registers observers with the module
 * service and the project. When the owning module loads, or the device reloads while it is loaded,
 * load() adds the selection listener, subscribes to the topic and rebuilds the selection from the
 * token store. A change of selectedTopicPublisher runs selectPublisher, which updates the
 * publisher field and tooltip, notifies registered observers and writes the tokens.
 * createCustomKeys must run before any load, because createPublisherList and selectPublisher read
 * selectedPublisherKey and pubSubKey.
 */
package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import com.microchip.mcc.core.module.BaseModuleObserver;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.module.IModuleObserver;
import com.microchip.mcc.core.module.ModuleObservable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.project.BaseProjectObserver;
import com.microchip.mcc.core.project.ProjectObservable;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.ABaseSubscriberData;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mcc.core.util.observer.IObserver;
import com.microchip.mcc.core.util.observer.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SetProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleSetProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.SetChangeListener;

public class ModuleSubscriber {

    private final IModuleController controller;
    /**
     * Topic name passed to the subscription. It is also the suffix of the default token key name.
     */
    private String moduleTopic = "";

    private final BaseSubscriber subscriber;
    /**
     * Stays null until selectPublisher accepts a selection. Until then getPublisherController and
     * getSelectedPublisherModule would throw NullPointerException.
     */
    private IPublisher publisher = null;

    private final IModuleObserver moduleObserver = new ModuleObserver();
    private final ProjectObserver projectObserver = new ProjectObserver();
    /**
     * Observers registered through registerPublisherObserver get the selected publisher's module
     * each time a selection is accepted.
     */
    private final Observable<IModule> publisherObservable = new Observable<>();

    // topic(s)
    protected ITokenKey selectedPublisherKey;
    private ITokenKey pubSubKey; // Used to force the "flush" of the tokens

    /**
     * Created by the first subscribeTopic and not set back to null by unsubscribe. ProjectObserver
     * uses it to tell whether a subscription has ever been made.
     */
    private ABaseSubscriberData<Object> moduleSubscriber;

    /**
     * Mirrors the subscriber's publisher set through bindContent. Its listener forwards additions
     * and removals into topicPublishers.
     */
    private final SetProperty<IPublisher> topicPublisherSet = new SimpleSetProperty<>(
            FXCollections.observableSet( new HashSet<>()));
    private final TopicSetListener topicSetListener = new TopicSetListener();
    private final SelectedTopicListener selectedTopicListener = new SelectedTopicListener();

    /**
     * Sorted list of the topic's publishers that the selection is picked from. createPublisherList
     * falls back to element 0.
     */
    private final ListProperty<IPublisher> topicPublishers = new SimpleListProperty<IPublisher>(
            FXCollections.observableArrayList());

    private final ObjectProperty<IPublisher> selectedTopicPublisher = new SimpleObjectProperty<>();
    
    private final StringProperty publisherTooltip = new SimpleStringProperty();

    /**
     * When false, selectPublisher ignores changes to selectedTopicPublisher, so the publisher
     * field, tooltip and tokens keep their earlier values.
     */
    private final BooleanProperty isSelectable = new SimpleBooleanProperty(true);
    /**
     * Set by createPublisherList to whether more than one publisher was found. For example, 3
     * publishers give true and 1 gives false.
     */
    private final BooleanProperty hasMultiPublishers = new SimpleBooleanProperty(false);

    public ModuleSubscriber(IModuleController controller, String topic) {
        this.moduleTopic = topic;
        this.controller = controller;
        this.subscriber = new BaseSubscriber(controller);

        ServiceFactory.getModuleService().registerObserver(moduleObserver);
        ServiceFactory.getProjectService().getProject().registerObserver(projectObserver);
    }

    public void createCustomKeys() {
        // Builds the key name from the module name and topic. For example, module "X" with topic
        // "T" gives key "X_T" and flush key "pubSubX_T".
        String key = controller.getModule().getName() + "_" + moduleTopic;
        createCustomKeys(key);
    }

    public void createCustomKeys(String keyName) {
        // Throws ClassCastException if the controller's token manager is not a CustomTokenManager.
        final CustomTokenManager tokenKeys = (CustomTokenManager) (Object) controller.getTokenManager();
        selectedPublisherKey = tokenKeys.addCustomKey(keyName);
        pubSubKey = tokenKeys.addCustomKey("pubSub" + keyName, "");
    }

    // =========================================================================
    // Methods For Displaying In Builder
    // =========================================================================
    public String getModuleTopic() {
        return moduleTopic;
    }

    public IModuleController getPublisherController() {
        return publisher.getController();
    }

    /**
     * Checks for null before calling getPublisherController, which dereferences publisher.
     */
    public boolean isPublisherLoaded() {
        if (publisher == null) {
            return false;
        }
        return getPublisherController().isLoaded();
    }

    public IModule getSelectedPublisherModule() {
        return getPublisherController().getModule();
    }

    public IPublisher getSelectedPublisher() {
        return publisher;
    }

    public BooleanProperty getIsSelectable() {
        return isSelectable;
    }

    public BooleanProperty getHasMultiPublishers() {
        return hasMultiPublishers;
    }

    public void registerPublisherObserver(IObserver<IModule> observer) {
        publisherObservable.registerObserver(observer);
    }

    public String getPublisherLibrary() {
        return getPublisherLibrary(publisher);
    }

    private String getPublisherLibrary(IPublisher pub) {
        if (pub == null) {
            return "";
        }

        // Produces "moduleName-libraryFileName". createPublisherList compares this string,
        // ignoring case, with the stored token to restore a previous choice.
        return pub.getController().getModule().getName() + "-"
                + ServiceFactory.getLibraryService().getLibraryFile(pub.getController().getModule()).getName();
    }

    // =========================================================================

    private void subscribeTopic() {
        // Create module subscriber
        moduleSubscriber = new ABaseSubscriberData<Object>(moduleTopic, Object.class) {

            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Object> oldValue,
                    Optional<Object> newValue) {
                // A publisher is added only when its value goes from absent to present. It is
                // removed whenever the new value is absent. A change between two present values
                // leaves the list unchanged.
                if (newValue.isPresent()) {
                    if (!oldValue.isPresent()) {
                        addTopicPublisher(publisher);
                    }
                } else {
                    removeTopicPublisher(publisher);
                }
            }
        };

        subscriber.subscribe(moduleSubscriber);
        // bindContent copies the current publishers before the listener is attached. Those initial
        // elements therefore do not pass through topicSetListener; only later changes do.
        topicPublisherSet.bindContent(moduleSubscriber.getPublishers());
        topicPublisherSet.addListener(topicSetListener);
    }

    private void unsubscribe() {
        // The content is unbound before clear() so the binding no longer drives the set. The
        // listener is still attached during clear(), so each removed publisher also goes through
        // removeTopicPublisher.
        topicPublisherSet.unbindContent(moduleSubscriber.getPublishers());
        topicPublisherSet.clear();
        topicPublisherSet.removeListener(topicSetListener);
        subscriber.unsubscribe(moduleSubscriber);
    }

    /**
     * Any change of the selected publisher, including one made inside createPublisherList, calls
     * selectPublisher.
     */
    private class SelectedTopicListener implements ChangeListener<IPublisher> {

        @Override
        public void changed(ObservableValue<? extends IPublisher> observable, IPublisher oldValue, IPublisher newValue) {
            selectPublisher();
        }

    }

    private class TopicSetListener implements SetChangeListener<IPublisher> {

        @Override
        public void onChanged(SetChangeListener.Change<? extends IPublisher> change) {
            if (change.wasAdded()) {
                addTopicPublisher(change.getElementAdded());
            } else if (change.wasRemoved()) {
                removeTopicPublisher(change.getElementRemoved());
            }
        }

    }

    /**
     * The selection listener is attached before createPublisherList. Its setValue calls therefore
     * run selectPublisher, which sets the publisher field that the tooltip lines then read.
     */
    private void load() {
        // Add listener of selected publisher
        selectedTopicPublisher.addListener(selectedTopicListener);

        // Create module subscriber
        subscribeTopic();

        // Create list of compatible modules publishers
        createPublisherList();
    }

    /**
     * Reverses load: first the selection listener is detached, then the topic subscription and the
     * set binding are removed.
     */
    private void unload() {
        selectedTopicPublisher.removeListener(selectedTopicListener);

        unsubscribe();
    }

    private void createPublisherList() {
        final ITokenStore tokenStore = ServiceFactory.getProjectService().getProject().getTokenStore();

        // Publisher topic not updated until assigned
        getSelectedTopicPublisher().setValue(null);

        // Chooses the initial selection. With no publishers, a placeholder text is written to the
        // token. If the stored token names an available publisher's library, that publisher is
        // selected; otherwise the first publisher in the sorted list is used. When the token is
        // absent or null, the first publisher is selected and its library string is written back.
        if (getTopicPublishers().size() > 0) {
            hasMultiPublishers.set(getTopicPublishers().size() > 1);

            // Has selected topic value?
            if (tokenStore.hasValue(selectedPublisherKey)) {
                // Yes, but is none or null?
                if (tokenStore.getValue(selectedPublisherKey) != null) {
                    // Defined, find value in available publishers
                    for (IPublisher pub : getTopicPublishers()) {
                        // The token value is cast to String, so a non-String value throws
                        // ClassCastException. The first case-insensitive match ends the search.
                        if (getPublisherLibrary(pub).equalsIgnoreCase((String) tokenStore.getValue(selectedPublisherKey))) {
                            getSelectedTopicPublisher().setValue(pub);
                            // getPublisherLibrary() reads the publisher field. That field was just
                            // set by setValue, which went through SelectedTopicListener into
                            // selectPublisher, as long as isSelectable is true.
                            getPublisherTooltip().set(getPublisherLibrary());
                            break;
                        }
                    }

                    // If still null, then no compatible publisher found
                    // Set to first
                    if (getSelectedTopicPublisher().get() == null) {
                        ((ObjectProperty<IPublisher>) getSelectedTopicPublisher()).setValue(getTopicPublishers().get(0));
                        // No available publisher matched the stored name. The stored token is not
                        // overwritten here, so the earlier name is kept until selectPublisher
                        // writes a new one.
                        getPublisherTooltip().set(getPublisherLibrary());
                    }
                } else {
                    // Set initial publisher
                    ((ObjectProperty<IPublisher>) getSelectedTopicPublisher()).setValue(getTopicPublishers().get(0));
                    getPublisherTooltip().set(getPublisherLibrary());
                    // Also writes the first publisher's library string to the token, because no
                    // earlier choice was stored.
                    tokenStore.setValue(selectedPublisherKey, getPublisherLibrary());
                }
            } else {
                // Set initial publisher
                ((ObjectProperty<IPublisher>) getSelectedTopicPublisher()).setValue(getTopicPublishers().get(0));
                getPublisherTooltip().set(getPublisherLibrary());
                tokenStore.setValue(selectedPublisherKey, getPublisherLibrary());
            }
        } else {
            // The same placeholder text is what selectPublisher refuses when it matches a
            // publisher's toString, ignoring case.
            tokenStore.setValue(selectedPublisherKey, "No Compatible Publisher Available");
            getSelectedTopicPublisher().setValue(null);
            getPublisherTooltip().set("No Compatible Publisher Available");
        }
    }

    private void selectPublisher() {
        final ITokenStore tokenStore = ServiceFactory.getProjectService().getProject().getTokenStore();

        // A selection is accepted only when selectable, non-null and not the placeholder. It then
        // updates the field, tooltip, observers and both tokens. The flush token receives a random
        // value between 0 and 10000, which almost always differs from its previous value.
        if (isSelectable.get() && getSelectedTopicPublisher().get() != null && !getSelectedTopicPublisher().get().toString().equalsIgnoreCase("No Compatible Publisher Available")) {
            setPublisher(getSelectedTopicPublisher().get());
            getPublisherTooltip().set(getPublisherLibrary());
            // Update UI
            publisherObservable.notifyChange(getSelectedPublisherModule());

            // Update Token
            tokenStore.setValue(selectedPublisherKey, getPublisherLibrary());
            // Quick hack to force the tokens to flush on publisher change
            tokenStore.setValue(pubSubKey, Double.toString(Math.random() * 10000.0));
        }
    }

    private void setPublisher(IPublisher topicPublisher) {
        publisher = topicPublisher;
    }

    private void addTopicPublisher(IPublisher publisher) {
        // Because of this ordering, get(0) in createPublisherList is the publisher whose toString
        // comes first in case-sensitive order.
        topicPublishers.add(publisher);
        // Sort publishers by their string form
        Collections.sort(topicPublishers, (s1, s2) -> s1.toString().compareTo(s2.toString()));
    }

    private void removeTopicPublisher(IPublisher publisher) {
        // List.remove(Object) removes only the first equal element.
        topicPublishers.remove(publisher);
        // Sort publishers by their string form
        Collections.sort(topicPublishers, (s1, s2) -> s1.toString().compareTo(s2.toString()));
    }
    
    public  ListProperty<IPublisher> getTopicPublishers() {
        return topicPublishers;
    }

    public  ObjectProperty<IPublisher> getSelectedTopicPublisher() {
        return selectedTopicPublisher;
    }

    public StringProperty getPublisherTooltip() {
        return publisherTooltip;
    }
    
    /**
     * Modules are compared by identity with the controller's module, so only this module's own
     * load and unload events trigger load or unload.
     */
    public class ModuleObserver extends BaseModuleObserver {

        private IModule getModule() {
            return controller.getModule();
        }

        @Override
        public void notifyModuleLoaded(ModuleObservable object, IModule module) {
            if (module == getModule()) {
                load();
            }
        }

        @Override
        public void notifyModuleUnloaded(ModuleObservable object, IModule module) {
            if (module == getModule()) {
                unload();
            }
        }
    }

    /**
     * On device reload, only a loaded controller is resubscribed. If a subscription was ever made
     * it is torn down first, so listeners and bindings are not added twice.
     */
    public class ProjectObserver extends BaseProjectObserver {

        private IModuleController getModuleController() {
            return controller;
        }

        @Override
        public void notifyDeviceReloaded(ProjectObservable object) {
            if (getModuleController().isLoaded()) {
                if (moduleSubscriber != null) {
                    unload();
                }
                load();
            }
        }
    }

}
