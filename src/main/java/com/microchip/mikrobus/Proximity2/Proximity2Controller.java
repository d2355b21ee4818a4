/*
 * Sets up code generation for the proximity/light sensor board. It turns on I2C and delay support
 * in the base class, registers three option keys and an interrupt pin key, and maps that pin as a
 * digital input on both load and reload. At generation time it fills a fresh generator with the
 * base properties, the interrupt pin's PORT and TRIS setting strings, and the three option values.
 * It then returns that generator's files ahead of the base controller's. The viewer writes two of
 * the option keys.
 */
package com.microchip.mikrobus.Proximity2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Proximity2Controller extends MIKROBASEController {

    /**
     * Handles kept so the viewer can write the interrupt options. The string names passed to
     * addCustomKey are the ones that getGeneratableItems and the viewer annotations look up.
     */
    protected CustomKey Proximity2_Mode_Key;
    protected CustomKey Proximity2_ALS_Int;
    protected CustomKey Proximity2_PROX_Int;
    /**
     * Created with an empty value and handed to the pin mapper as the Interrupt GPIO.
     */
    protected ITokenKey Proximity2_InterruptKey;

    public Proximity2Controller() {

        // I2C and DELAY are set true in both capability and configuration. Each is a keyed put, so
        // their order here has no effect.
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
        setInfoDescriptionText("Proximity 2 click features MAX44000, an IC that integrates an ambient light as well as a proximity sensor. The chip consists of an array of photodiodes that convert light into current, which the internal circuitry then converts into a digital value.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/proximity-2");
        setInfoBoardImageStream(Proximity2Controller.class.getResourceAsStream("proximity-2-thickbox_default-1.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a proximity/light reading using the sensor");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // The mode key starts at "ALS and PROX" and gets four more options. The viewer lists the
        // same five strings in a different order and preselects the same default, so the strings
        // must stay in step.
        Proximity2_Mode_Key = this.tokenKeys.addCustomKey("Proximity2_Mode_Key", "ALS and PROX");
        this.tokenKeys.addCustomOptionKey("Proximity2_Mode_Key", "Standard ALS");
        this.tokenKeys.addCustomOptionKey("Proximity2_Mode_Key", "Green Only");
        this.tokenKeys.addCustomOptionKey("Proximity2_Mode_Key", "IR Only");
        this.tokenKeys.addCustomOptionKey("Proximity2_Mode_Key", "PROX Only");
        // Both interrupt flags start as "disabled" and are switched by the viewer's checkboxes.
        Proximity2_ALS_Int = this.tokenKeys.addCustomKey("Proximity2_ALS_Int_Key", "disabled");
        Proximity2_PROX_Int = this.tokenKeys.addCustomKey("Proximity2_PROX_Int_Key", "disabled");
        Proximity2_InterruptKey = this.tokenKeys.addCustomKey("Proximity2_InterruptKey", "");
    }

    @Override
    protected void load() {
        super.load();
        // Registers the interrupt as a digital input pin. reloaded repeats this call for the
        // reload path.
        pinMapper.addGPIOPin("Interrupt", Proximity2_InterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the registration from load, so the interrupt pin is mapped after a reload as
        // well.
        pinMapper.addGPIOPin("Interrupt", Proximity2_InterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        Proximity2Generator generator;
        generator = new Proximity2Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Takes every value from the interrupt pin's settings. The loop keeps the last one
        // containing PORT and the last one containing TRIS. A value holding both words counts as
        // PORT, since that test runs first. Either string stays "" if no value matches.
        Object[] interruptValues = pinMapper.getPinSettings(Proximity2_InterruptKey).values().toArray();
        String interruptPort = "";
        String interruptTris = "";
        for (int i = 0; i < interruptValues.length; i++) {
            if (interruptValues[i].toString().contains("PORT")) interruptPort = interruptValues[i].toString();
            else if (interruptValues[i].toString().contains("TRIS")) interruptTris = interruptValues[i].toString();
        }
        generator.addItem("Proximity2_Interrupt_PORT", interruptPort);
        generator.addItem("Proximity2_Interrupt_TRIS", interruptTris);
        // Copies each option's current value under the name it was registered with. For example,
        // an unchanged mode reaches the templates as Proximity2_Mode_Key = "ALS and PROX". A
        // misspelt name here would not match createCustomKeys.
        for (String k : new String[]{"Proximity2_Mode_Key", "Proximity2_ALS_Int_Key", "Proximity2_PROX_Int_Key"}) generator.addItem(k, tokenStore.getValue(tokenKeys.getCustomKeyForName(k)));
        listOfItemsToGenerate.addAll(generator.getItems());
        // This board's files come first in the list, followed by whatever the base controller
        // generates.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }


    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        //Add include files to be included in the project. Specify the include file and the priority.
        includeFiles.put("Proximity2.h", 500);
        return includeFiles;
    }


    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        //Add initializers to be called during initialization. Specify the
        //initializer and provide the priority value.
        initializers.put("Proximity2_Initialize", 500);
        return initializers;
    }


    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // There are no board-specific checks, so the base result is returned unchanged.
        List<ANotification> statusList = super.validate(transaction);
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
