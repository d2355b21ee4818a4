/*
 * Configures the LX3302A click and, when PWM capture is on, drives a CCP module into capture mode
 * and its timer to a requested clock source and period. The PWM capture flag is kept as a token
 * ("enabled"/"disabled") and mirrored in a JavaFX boolean property that the viewer's checkbox
 * binds to. Turning the property on or off subscribes or unsubscribes the CCP topics and loads or
 * unloads CCP and timer requests. Publisher observers do the same when the chosen CCP or timer
 * module changes. Validation turns the CCP mode, interrupt state and system clock gathered by the
 * subscribers into hints and warnings.
 */
package com.microchip.mikrobus.LX3302A;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.util.observer.IObserver;
import com.microchip.mcc.core.util.observer.Observable;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.ModuleSubscriber;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.SubModuleHandler;
import com.microchip.mikrobus.LX3302A.pubsub.CCPConfigurableSubscriber;
import com.microchip.mikrobus.LX3302A.pubsub.CCPSubscriber;
import com.microchip.mikrobus.LX3302A.pubsub.CCPTimerConfigurableSubscriber;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.FoscSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class LX3302AController extends MIKROBASEController {

    /**
     * Not read anywhere in this class; the capture state comes from the token store instead.
     */
    private static final boolean DEFAULT_PWM_CAPTURE_ENABLED = true;
    private static final boolean DEFAULT_AN_ENABLED = true;

    // CCP default values
    private static final String CAPTURE_MODE = "Capture";
    private static final String REQUESTED_CLOCK_SOURCE = "FOSC/4";
    private static final String REQUESTED_PERIOD = "0.005"; // 5ms

    // CCP capture clock source
    private final StringProperty           systemClockProperty            = new SimpleStringProperty("");
    private final FoscSubscriptionHelper   foscSubscriber                 = new FoscSubscriptionHelper(this, systemClockProperty);

    // CCP
    private final BooleanProperty          pwmCaptureEnabledProperty      = new SimpleBooleanProperty();
    private final PWMCaptureEnabledListener         pwmCaptureEnabledListener      = new PWMCaptureEnabledListener();

    private final StringProperty           ccpModeProperty                = new SimpleStringProperty("");
    private final StringProperty           ccpInterruptStateProperty      = new SimpleStringProperty("");

    /**
     * Writes the selected CCP module's mode and interrupt state into the two properties above,
     * which getCCPMode() and getCCPInterruptState() read during validation.
     */
    private final CCPSubscriber            ccpSubscriber                  = new CCPSubscriber(this, ccpModeProperty, ccpInterruptStateProperty);
    /**
     * Offers the publishers of the "CCP/interface" topic; its selected publisher is the CCP module
     * that loadCCP() configures.
     */
    private final ModuleSubscriber         ccpModuleSubscriber            = new ModuleSubscriber(this, "CCP/interface");
    private final SubModuleHandler         ccpSubModuleHandler            = new SubModuleHandler(this);
    private final CCPConfigurableSubscriber ccpConfigurableSubscriber     = new CCPConfigurableSubscriber(this);

    // CCP Timer
    private final ModuleSubscriber         ccpTimerModuleSubscriber       = new ModuleSubscriber(this, "TIMER1/TMR1Functions");
    private final SubModuleHandler         ccpTimerSubModuleHandler       = new SubModuleHandler(this);
    private final CCPTimerConfigurableSubscriber ccpTimerConfigurableSubscriber = new CCPTimerConfigurableSubscriber(this);

    // CustomKey names
    public static final String PWM_CAPTURE_KEY_NAME     = "pwmCaptureEnable";

    // CustomKeys
    private CustomKey                      pwmCaptureKey;
    private CustomKey                      validateKey;


    /**
     * ANOUT is put into both the capability and configuration maps as true, so the analog output
     * starts enabled.
     */
    public LX3302AController(){
        ClickCapabilities.put("ANOUT", DEFAULT_AN_ENABLED);
        ClickConfiguration.put("ANOUT", DEFAULT_AN_ENABLED);

        setInfoDescriptionText("LX3302A description here.");
        setInfoPageLink("https://www.mikroe.com/");
        setInfoBoardImageStream(LX3302AController.class.getResourceAsStream("LX3302A_board.jpg"));
        setExampleDescription("This example shows how to use the LX3302A Click.");
    }

    /**
     * The two observers registered here react to a change of the selected CCP or timer publisher,
     * and only act while PWM capture is enabled.
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        ccpModuleSubscriber.createCustomKeys();
        ccpModuleSubscriber.registerPublisherObserver(new CCPPublisherObserver());

        ccpTimerModuleSubscriber.createCustomKeys();
        ccpTimerModuleSubscriber.registerPublisherObserver(new CCPTimerPublisherObserver());

        pwmCaptureKey = tokenKeys.addCustomKey(PWM_CAPTURE_KEY_NAME, "enabled");
        validateKey = tokenKeys.addCustomKey("LX3302AValidateKey");
    }

    public ModuleSubscriber getCCPModuleSubscriber(){
        return ccpModuleSubscriber;
    }

    public ModuleSubscriber getCCPTimerModuleSubscriber(){
        return ccpTimerModuleSubscriber;
    }

    public BooleanProperty pwmCaptureEnabledProperty() {
        return pwmCaptureEnabledProperty;
    }

    public final String getCCPMode() {
        return ccpModeProperty.get();
    }

    public final String getCCPInterruptState(){
        return ccpInterruptStateProperty.get();
    }

    public final String getSystemClock() {
        return systemClockProperty.get();
    }

    /**
     * True only when the key exists, holds a value, and that value equals "enabled" ignoring case;
     * a missing key or any other text counts as disabled.
     */
    private boolean isPWMCaptureEnabled(){
        return tokenStore.hasKey(pwmCaptureKey) &&  tokenStore.hasValue(pwmCaptureKey) &&
                "enabled".equalsIgnoreCase((String) tokenStore.getValue(pwmCaptureKey));
    }

    /**
     * Subscribes the clock and CCP topics and then points the CCP subscriber at the currently
     * selected CCP publisher, which may be null when none is chosen.
     */
    private void subscribeCCP(){
        foscSubscriber.subToMe();
        ccpSubscriber.subscribeTopics();
        ccpSubscriber.setPublisher(ccpModuleSubscriber.getSelectedPublisher());
    }

    private void unsubscribeCCP(){
        foscSubscriber.unsubFromMe();
        ccpSubscriber.unsubscribe();
    }

    /**
     * The property is synced from the token store before the listener is attached, so this initial
     * set does not run the listener and subscribe a second time.
     */
    private void addCCPListeners(){
        pwmCaptureEnabledProperty.set(isPWMCaptureEnabled());
        pwmCaptureEnabledProperty.addListener(pwmCaptureEnabledListener);
    }

    private void removeCCPListeners(){
        pwmCaptureEnabledProperty.removeListener(pwmCaptureEnabledListener);
    }

    /**
     * Subscribes only when the stored flag is already enabled, then attaches the listener that
     * handles later toggles.
     */
    @Override
    protected void load(){
        super.load();

        if (isPWMCaptureEnabled()){
            subscribeCCP();
        }

        addCCPListeners();
    }

    @Override
    protected void reloaded(){
        super.reloaded();

        if (isPWMCaptureEnabled()){
            subscribeCCP();
        }

        addCCPListeners();
    }

    /**
     * CCP teardown runs only if capture was enabled, since only then were topics subscribed and
     * requests made.
     */
    @Override
    protected void unload(){
        super.unload();

        if (isPWMCaptureEnabled()) {
            unsubscribeCCP();
            unloadCCP();
        }

        removeCCPListeners();
    }

    /**
     * Generator items come first in the list, followed by the base controller's items; capture
     * mode fields come from the CCP subscriber's info map.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems(){

        final List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        final LX3302AGenerator generator = new LX3302AGenerator();
        generator.setModule(getModule());

        generator.addItems(super.getProperties());
        generator.addItem(PWM_CAPTURE_KEY_NAME, isPWMCaptureEnabled() ? "enabled" : "disabled");

        generator.addItem("captureModeSetting", ccpSubscriber.getCaptureModeInfoMap().get("captureModeSetting"));
        generator.addItem("risingEdge", ccpSubscriber.getCaptureModeInfoMap().get("risingEdge"));
        generator.addItem("fallingEdge", ccpSubscriber.getCaptureModeInfoMap().get("fallingEdge"));

        // CCP Functions
        generator.addItem("CCPFunctions", ccpSubscriber.getCCPFunctionMap());

        // Copy whole model to the current generator and add generation files to the list
        listOfItemsToGenerate.addAll(generator.getItems());

        // Add base properties to the model and add base generation files to the list
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    /**
     * The header is included at priority 500.
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Existing includes.
        includeFiles.put("LX3302A.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();

        // Existing initializers. Format: the name of initializer, and what priority it has.
        initializers.put("LX3302A_Initialize", 500);

        return initializers;
    }

    /**
     * Adds capture checks only when PWM capture is enabled: a hint to wire the pin, or a warning
     * if the mode is not Capture, and a warning when the interrupt state reads "disabled".
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction){
        List<ANotification> statusList = super.validate(transaction);

        if (isPWMCaptureEnabled()) {

            if (CAPTURE_MODE.equalsIgnoreCase(getCCPMode())) {
                statusList.add(alert("HINT", "Connect the CCP input pin to the PWM output of the LX3302A.", this));
                if ("disabled".equalsIgnoreCase(getCCPInterruptState())){
                    statusList.add(alert("WARNING", "Enable CCP interrupt on the selected CCP module.", this));
                }
            }
            else{
                statusList.add(alert("WARNING", "Configure the selected CCP module to Capture mode.", this));
            }

            // The clock is parsed as a double and warned on at or below 1 MHz: "1000000" warns,
            // "16000000" does not. An empty value skips the check.
            String clock = getSystemClock();
            if (!clock.isEmpty() && Double.parseDouble(clock) <= 1000000){
                statusList.add(alert("WARNING", "Select a system clock frequency greater than 1 MHz.", this));
            }
        }

        return statusList;
    }

    /**
     * Wraps the message in a notification whose type property is set to the given string, such as
     * "HINT" or "WARNING".
     */
    private static ANotification alert(String type, String message, IModuleController controller){
        final ANotification alert = new NotificationAlert(controller, message);
        alert.propertyType().setValue(type);
        return alert;
    }


    /**
     * When a different CCP module is picked, retargets the subscriber and requests capture
     * settings on the new module.
     */
    private class CCPPublisherObserver implements IObserver<IModule> {
        @Override
        public void onChanged(Observable<IModule> object, IModule data) {

            if (isPWMCaptureEnabled()) {
                ccpSubscriber.setPublisher(ccpModuleSubscriber.getSelectedPublisher());
                loadCCP();
            }
        }
    }

    /**
     * When a different timer is picked, requests clock source, period and capture timer for it.
     */
    private class CCPTimerPublisherObserver implements IObserver<IModule> {
        @Override
        public void onChanged(Observable<IModule> object, IModule data) {
            if(isPWMCaptureEnabled()){
                loadCCPTimer();
            }
        }
    }

    /**
     * Acts only while the controller status is LOADED or RELOADED, so bindings firing outside
     * those states do not write the token or touch subscriptions. The token is written first and
     * then re-read, so the branch follows the stored value.
     */
    private class PWMCaptureEnabledListener implements ChangeListener<Boolean> {
        @Override
        public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            AModuleController.Status status = getStatus();
            if (status == AModuleController.Status.LOADED || status == AModuleController.Status.RELOADED) {
                tokenStore.setValue(pwmCaptureKey, newValue ? "enabled" : "disabled");
                if(isPWMCaptureEnabled()) {
                    subscribeCCP();
                    loadCCP();
                }
                else{
                    unsubscribeCCP();
                    unloadCCP();
                }
            }
        }
    }

    /**
     * Does nothing without a selected CCP publisher. If that module's controller is not yet
     * LOADED, it selects the module and requests Capture mode with interrupts enabled. It then
     * bumps the validate key and sets up the timer.
     */
    private void loadCCP(){
        IPublisher ccpPublisher = ccpModuleSubscriber.getSelectedPublisher();

        if(ccpPublisher == null){
            return;
        }

        AModuleController ccpController = (AModuleController)ccpPublisher.getController();
        if (ccpController.getStatus() != AModuleController.Status.LOADED){
            ccpSubModuleHandler.selectModule(ccpController.getModule());
            ccpConfigurableSubscriber.requestMode(ccpPublisher, CAPTURE_MODE);
            ccpConfigurableSubscriber.requestInterruptState(ccpPublisher, "enabled");
            triggerValidate();

            loadCCPTimer();
        }
    }

    /**
     * Drops the CCP requests and deselects its module, then does the same for the timer.
     */
    private void unloadCCP(){
        ccpConfigurableSubscriber.removeRequests();
        ccpSubModuleHandler.deselectModule();

        unloadCCPTimer();
    }

    /**
     * Without a selected timer publisher nothing happens. A not-yet-LOADED timer gets FOSC/4 and
     * the 0.005 period requested. Whether or not the timer was LOADED, the CCP is then asked to
     * use this timer by its pub-sub name.
     */
    private void loadCCPTimer(){
        IPublisher ccpTimerPublisher = ccpTimerModuleSubscriber.getSelectedPublisher();
        if(ccpTimerPublisher == null){
            return;
        }

        AModuleController ccpTimerController = (AModuleController)ccpTimerPublisher.getController();
        if (ccpTimerController.getStatus() != AModuleController.Status.LOADED){
            ccpTimerSubModuleHandler.selectModule(ccpTimerController.getModule());
            ccpTimerConfigurableSubscriber.requestClockSource(ccpTimerPublisher, REQUESTED_CLOCK_SOURCE);
            ccpTimerConfigurableSubscriber.requestPeriod(ccpTimerPublisher, REQUESTED_PERIOD);
            triggerValidate();
        }

        ccpConfigurableSubscriber.requestCaptureTimer(ccpModuleSubscriber.getSelectedPublisher(),
                toPubSubName(ccpTimerController.getModule().getName()));
    }

    private void unloadCCPTimer(){
        ccpTimerConfigurableSubscriber.removeRequests();
        ccpTimerSubModuleHandler.deselectModule();
    }

    /**
     * Keeps only the digits after "Timer ": "TMR1" gives "Timer 1", a name without digits gives
     * "Timer ", and null gives null.
     */
    private static String toPubSubName(String name){
        return name == null ? null : "Timer " + name.replaceAll("[^0-9]", "");
    }

    /**
     * Stores a random number under the validate key, so the key's value changes on each call with
     * near certainty.
     */
    private void triggerValidate(){
        tokenStore.setValue(validateKey, Double.toString(Math.random() * 10000));
    }


}
