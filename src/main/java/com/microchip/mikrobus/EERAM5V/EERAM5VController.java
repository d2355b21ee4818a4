/*
 * Configures the EERAM 5V click with an I2C interface and one extra digital output pin named
 * HW_STORE. The pin's token key is created in createCustomKeys, registered with the pin mapper on
 * load and reloaded, removed on unload, and checked in validate. During generation, its settings
 * go to the generator along with the base properties. Generation returns this click's driver files
 * first and the base controller's items after them.
 */
package com.microchip.mikrobus.EERAM5V;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.I2CMasterSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EERAM5VController extends MIKROBASEController {

    /**
     * Token key for the HW_STORE pin, stored under EERAM5V_HwStore; it stays null until
     * createCustomKeys runs, so every later use with the pin mapper relies on that call having
     * come first.
     */
    protected ITokenKey eeram3v3HwStorePinKey;
    public EERAM5VController() {
        
        // Capabilities of a click
        ClickConfiguration.put("I2C", true);
        // I2C is marked both as configured and as a capability, and bind pairs the same key with a
        // submodule topic and a subscription helper.
        ClickCapabilities.put("I2C", true);
        setInfoDescriptionText("EERAM 5V click is a static RAM (SRAM) memory click board™ with the unique feature - it has " +
        "a backup non-volatile memory array, used to store the data from the SRAM array. Since the SRAM is not able to " +
        "maintain its content after the power loss, the non-volatile EEPROM backup can be a very handy addition that can be " +
        "used to preserve the data, even after the power loss event. This is a very useful feature when working with critical or " +
        "sensitive applications. The memory backup procedure can be executed both automatically and manually. When it is set " +
        "to work in the manual mode, the onboard capacitor will act as a power source with enough power to complete the " +
        "backup cycle. The power-on backup restore mode is also available, taking only about 25ms to complete.");
        setInfoPageLink("https://www.mikroe.com/eeram-5v-click");

        setInfoBoardImageStream(EERAM5VController.class.getResourceAsStream("clickEERAM5V.jpg"));
        setExampleDescription("This example demonstrates how to set up the EERAM5V Click.");
    }

    @Override
    protected void bind(){
        // The base binding runs first, then the I2C submodule is registered under the same key
        // used in the constructor.
        super.bind();
        
        //subscribe to Click SubModules
        SubModuleConfigurationTopics.put("I2C", "CLICKSUBMODULE/i2cMaster");
        SubModuleSubscriberMap.put("I2C", new I2CMasterSubscriptionHelper(this));
    }

    /**
     * Get a list of modules include files needed by this module
     * @return Map of the include file and Priority
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap();
        // The header is listed with priority 500, the same value the initializer below uses.
        includeFiles.put("EERAM5V_driver.h", 500);
        return includeFiles;
    }

    /**
     * Get a list of function initializers for this modules
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("EERAM5V_Initialize", 500);
        return initializers;
    }

     @Override
     protected void createCustomKeys() {
         super.createCustomKeys();

         eeram3v3HwStorePinKey = tokenKeys.addCustomKey("EERAM5V_HwStore", "");
     }
     @Override
     protected void load() {
         super.load();

         // The pin is registered as a digital output; reloaded repeats this registration, and
         // unload removes it by the same key.
         pinMapper.addGPIOPin("HW_STORE", eeram3v3HwStorePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
     }

     @Override
     protected void reloaded() {
         super.reloaded();

         pinMapper.addGPIOPin("HW_STORE", eeram3v3HwStorePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
     }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void unload() {
        super.unload();

        pinMapper.removeGPIOPin(eeram3v3HwStorePinKey);
    }

    /**
     * get the collection of Item to generate
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        //Create the click module generator and add all necessary items that need to be passed to the .ftl templates
        EERAM5VGenerator generator = new EERAM5VGenerator();
        // The module must be set before getItems, because getItems reads the controller back from
        // it to decide on the example files.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Templates read the HW_STORE pin settings under the name hwStorePinSettings.
        generator.addItem("hwStorePinSettings", pinMapper.getPinSettings(eeram3v3HwStorePinKey));

        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    /**
     * Add all validation here
     * @param transaction The list of key that have changed
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // When the pin check reports that the HW_STORE pin needs attention, a warning asking the
        // user to select one is appended to the base statuses.
        if(shouldCreateWarningForPin(eeram3v3HwStorePinKey)) {
            createWarning(statusList, "Select a HW_STORE pin");
        }

        return statusList;
    }
    
}
