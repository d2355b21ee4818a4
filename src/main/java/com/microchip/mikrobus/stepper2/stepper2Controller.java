/*
 * Configures the Stepper 2 click by registering token keys for five motor-control pins, an enable
 * flag, a combo option list, a text setting and an example topic value. It then maps the five pins
 * as digital GPIO outputs whenever the module loads or reloads. A publisher created in the
 * constructor publishes the example token once the keys exist, and a subscriber on the functions
 * topic collects a function map between load and unload. At generation time, the function map and
 * each pin's latch setting go to a generator together with the base properties. The pin and token
 * fields are assigned only in createCustomKeys, so load, reloaded and getGeneratableItems depend
 * on it having run first.
 */
package com.microchip.mikrobus.stepper2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class stepper2Controller extends MIKROBASEController {

    /**
     * Each pin key is created with an empty value and registered with the pin mapper under a
     * display label. Its name plus "Lat" is the setting read when code is generated.
     */
    protected ITokenKey stepper2_pin_en;
    protected ITokenKey stepper2_pin_rst;
    protected ITokenKey stepper2_pin_sl;
    protected ITokenKey stepper2_pin_st;
    protected ITokenKey stepper2_pin_dir;
    /**
     * Defaults to "disabled", and validate adds a warning for as long as it holds that value.
     */
    protected ITokenKey enableModule;
    protected ITokenKey exampleTopicToken;
    /**
     * Created once per controller. The publisher reads exampleTopicToken through
     * getExampleTopicTokenKey, which returns null until createCustomKeys has run.
     */
    private final stepper2Publisher examplePublisher;
    private final stepper2Subscriber functionSubscriber;


    public stepper2Controller() {
        // Only constructed here. publishTopics is called from createCustomKeys, after
        // exampleTopicToken has been assigned.
        this.examplePublisher = new stepper2Publisher(this);
        // Bound to a fixed topic name, but it starts listening only in load or reload.
        this.functionSubscriber = new stepper2Subscriber(this, "NEWINTERFACE/FunctionsTopic");
    }

    /**
     * This function is used to add the keys in the token store.
     * All tokens are stored as a key value pair.
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        /*
        Token for Motor Pin Enable
         */
        stepper2_pin_en = tokenKeys.addCustomKey("stepper2_enable_pin","");
        /* 
        Token for Motor Pin Reset 
         */
        stepper2_pin_rst = tokenKeys.addCustomKey("stepper2_reset_pin","");
        /* 
        Token for Motor Pin Sleep 
         */
        stepper2_pin_sl = tokenKeys.addCustomKey("stepper2_sleep_pin","");
        /* 
        Token for Motor Pin Step 
         */
        stepper2_pin_st = tokenKeys.addCustomKey("stepper2_step_pin","");
        /* 
        Token for Motor Pin Direction 
         */
        stepper2_pin_dir = tokenKeys.addCustomKey("stepper2_direction_pin","");
        // With this default, a newly added module shows the warning from validate until the value
        // is changed.
        enableModule = tokenKeys.addCustomKey("enableModule", "disabled");
        /*
        Combo box Example
         */
        tokenKeys.addCustomKey("comboSettings", "Option1");
        // Adds three more values to the comboSettings key, whose default is Option1.
        tokenKeys.addCustomOptionKey("comboSettings", "Option2");
        tokenKeys.addCustomOptionKey("comboSettings", "Option3");
        tokenKeys.addCustomOptionKey("comboSettings", "Option4");

        // Added without a default value argument, unlike the other keys.
        tokenKeys.addCustomKey("textSettings");
        // The value of this key is published on the example token topic by examplePublisher.
        exampleTopicToken = tokenKeys.addCustomKey("ExampleTopicPublisher", "PublishedValue");

        // Must follow the assignment of exampleTopicToken, otherwise the publisher would receive a
        // null key.
        examplePublisher.publishTopics();
    }

    @Override
    protected void load() {
        super.load();
        // Paired with unsubscribe in unload, so every load subscribes exactly once.
        functionSubscriber.subscribeTopics();

        // All five pins are digital outputs, each labelled for the pin manager.
        pinMapper.addGPIOPin("Enable", stepper2_pin_en, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Reset", stepper2_pin_rst, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Sleep", stepper2_pin_sl, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Step", stepper2_pin_st, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Direction", stepper2_pin_dir, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();

        // Repeats the pin registration from load but does not subscribe; the subscription on this
        // path is made in reload.
        pinMapper.addGPIOPin("Enable", stepper2_pin_en, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Reset", stepper2_pin_rst, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Sleep", stepper2_pin_sl, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Step", stepper2_pin_st, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Direction", stepper2_pin_dir, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload() {
        super.reload();
        functionSubscriber.subscribeTopics();
    }

    @Override
    protected void unload() {
        super.unload();
        functionSubscriber.unsubscribe();
    }

    /**
     * @return the list of generatable items (source, header, etc)
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // Generator items come first in the result, followed by the base controller's items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        stepper2Generator generator = new stepper2Generator();

        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // getFunctionMap first refreshes from the recorded publisher, if there is one, so the
        // generator gets the latest published map.
        generator.addItem("moduleFunctions", functionSubscriber.getFunctionMap());

        // Each signal must have pin number for the generator.
        generator.addItem("EN_PIN_LAT", pinMapper.getPinSettings(stepper2_pin_en).get(stepper2_pin_en.getName() + "Lat"));
        // The latch value is looked up in the pin's settings by key name plus "Lat". For example,
        // stepper2_sleep_pin becomes "stepper2_sleep_pinLat".
        generator.addItem("SL_PIN_LAT", pinMapper.getPinSettings(stepper2_pin_sl).get(stepper2_pin_sl.getName() + "Lat"));
        generator.addItem("RST_PIN_LAT", pinMapper.getPinSettings(stepper2_pin_rst).get(stepper2_pin_rst.getName() + "Lat"));
        generator.addItem("ST_PIN_LAT", pinMapper.getPinSettings(stepper2_pin_st).get(stepper2_pin_st.getName() + "Lat"));
        generator.addItem("DIR_PIN_LAT", pinMapper.getPinSettings(stepper2_pin_dir).get(stepper2_pin_dir.getName() + "Lat"));
        
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        //Add the files that need to be included here.
        Map<String, Integer> includeFiles = new HashMap<>();
        // The path matches the folder "/stepper2Drivers" and file "stepper.h" that
        // stepper2Generator writes.
        includeFiles.put("stepper2Drivers/stepper.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        //Add the methods that need to be initialized here.
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("stepper2_Initialize",500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // Both checks guard the cast and equals against a missing key or value. Any value other
        // than "disabled" adds no warning.
        if (tokenStore.hasKey(enableModule) && tokenStore.hasValue(enableModule)) {
            String enable = (String) tokenStore.getValue(enableModule);
            if (enable.equals("disabled")) {
                // The message names the module, and its severity is set to WARNING.
                ANotification moduleAlert = new NotificationAlert(this, "Enable " + getModule().getName());
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        return statusList;
    }

    /**
     * Pass-through overrides with no click-specific behaviour.
     */
    @Override
    protected void moduleLoaded(IModuleController module) {
        super.moduleLoaded(module);
    }

    @Override
    protected void moduleUnloaded(IModuleController module) {
        super.moduleUnloaded(module);
    }

    /**
     * Used by stepper2Publisher, and returns null before createCustomKeys has run.
     */
    public ITokenKey getExampleTopicTokenKey() {
        return exampleTopicToken;
    }
}
