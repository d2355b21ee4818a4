/*
 * Drives the I2C EEPROM click. The constructor declares I2C and the info texts, createCustomKeys
 * adds the settings keys, and validate raises a warning from one of them. Between load or reload
 * and unload, two subscriptions run: one on the functions topic, held by an EEPROMSubscriber, and
 * one on the I2C master functions topic, which fills functionMap. getGeneratableItems hands both
 * collected maps and the base properties to an EEPROMGenerator.
 */
package com.microchip.mikrobus.EEPROM;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class EEPROMController extends MIKROBASEController {

    /**
     * Set only in createCustomKeys and read by validate, so it stays null until key creation has
     * run.
     */
    protected ITokenKey EEPROMCustomKey;
    
    /**
     * Latches onto the first publisher on its topic, and its map reaches the templates as
     * moduleFunctions.
     */
    private final EEPROMSubscriber functionSubscriber = new EEPROMSubscriber(this, "NEWINTERFACE/FunctionsTopic");
 
    private static final String I2CMASTER_FUNCTIONS_TOPIC = "I2CMASTER/Functions";
    /**
     * Null until the first load, and each subscribeTopics call builds a new one; unsubscribeTopics
     * skips the null case.
     */
    private AMapSubscriberData<String, String> i2cMasterFunctionSubscriber;

    /**
     * Holds merged entries from the I2C master topic and is passed on as I2CFunctions. It is never
     * cleared, so a later value for the same key overwrites the earlier one while other keys stay.
     */
    private final Map<String, String> functionMap = new HashMap<>();
    
    private final BaseSubscriber subscriber = new BaseSubscriber(this);

    public EEPROMController() {
        // I2C is marked in both the configuration and the capabilities maps.
        ClickConfiguration.put("I2C", true);
        ClickCapabilities.put("I2C", true);

        setInfoDescriptionText("EEPROM click is an accessory board in mikroBUS form factor. "
                + "It features 24C08WP - a highly reliable, high performance CMOS technology serial 8K EEPROM "
                + "in DIP packaging.");
        setInfoPageLink("https://shop.mikroe.com/click/storage/eeprom");
        setInfoBoardImageStream(EEPROMController.class.getResourceAsStream("eeprom_board.jpg"));

        setExampleDescription("This example shows how to read and write using the eeprom.");
    }

    private void subscribeTopics() {
        i2cMasterFunctionSubscriber = new AMapSubscriberData<String, String>(I2CMASTER_FUNCTIONS_TOPIC, String.class, String.class) {

            public void onChanged(IPublisher publisher, String topic,
                    Optional<Map<String, String>> oldValue, Optional<Map<String, String>> newValue) {

                // Only present values on the expected topic are merged, so an empty update leaves
                // functionMap as it was.
                if (newValue.isPresent() && topic.equals(I2CMASTER_FUNCTIONS_TOPIC)) {
                    // A map whose typeheader begins with an underscore is skipped whole; for
                    // example, typeheader "_x" adds nothing.
                    if (!newValue.get().get("typeheader").startsWith("_")) {
                        functionMap.putAll(newValue.get());
                    }
                }
            }
        };

        subscriber.subscribe(i2cMasterFunctionSubscriber);
    }
    
    private void unsubscribeTopics() {
        if (i2cMasterFunctionSubscriber != null)
            subscriber.unsubscribe(i2cMasterFunctionSubscriber);
    }
    
    @Override
    protected void bind() {
        super.bind();
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // comboSettings starts at Option1 with three further options, and textSettings gets no
        // initial value.
        EEPROMCustomKey = this.tokenKeys.addCustomKey("EEPROM_CustomKeyName", "InitialValue");
        this.tokenKeys.addCustomKey("comboSettings", "Option1");
        this.tokenKeys.addCustomOptionKey("comboSettings", "Option2");
        this.tokenKeys.addCustomOptionKey("comboSettings", "Option3");
        this.tokenKeys.addCustomOptionKey("comboSettings", "Option4");
        this.tokenKeys.addCustomKey("textSettings");
    }

    @Override
    protected void load() {
        super.load();
        // Both subscriptions start here and again in reload, and they stop together in unload.
        functionSubscriber.subscribeTopics();
        subscribeTopics();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    protected void reload() {
        super.reload();
        functionSubscriber.subscribeTopics();
        subscribeTopics();
    }
    
    @Override
    protected void unload() {
        super.unload();
        functionSubscriber.unsubscribe();
        unsubscribeTopics();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        EEPROMGenerator generator = new EEPROMGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        // The subscriber's map is read at generation time, and reading it first refreshes from its
        // latched publisher if one is set.
        generator.addItem("moduleFunctions", functionSubscriber.getFunctionMap());
        generator.addItem("I2CFunctions", functionMap);
        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        // Get the list of notifications (alerts) from the MIKROBASEController class
        List<ANotification> statusList = super.validate(transaction);

        // validate the custom key
        if ((this.tokenStore.hasKey(EEPROMCustomKey) == true) 
                && (this.tokenStore.hasValue(EEPROMCustomKey) == true)
                && (((String) this.tokenStore.getValue(EEPROMCustomKey)).equalsIgnoreCase("NewValue"))) {

            // Reached only when the key exists, holds a value, and that value equals NewValue
            // ignoring case, for example newvalue. The value is cast to String first.
            ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
        }
        
        return statusList;
    }
    
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

}
