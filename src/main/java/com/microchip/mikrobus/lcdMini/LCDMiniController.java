/*
 * Sets the LCD mini click up as an SPI device with delay support, adds two extra digital output
 * pins (a second chip select and a reset) to the pin manager, and feeds their settings into code
 * generation. createCustomKeys makes the two token keys that load and reloaded then register as
 * GPIO pins, so it has to have run before either of them. getGeneratableItems fills an
 * LCDMiniGenerator with the base properties and both pin settings, then appends the parent's
 * items. validate adds one warning per pin whose stored value is null or empty.
 */
package com.microchip.mikrobus.lcdMini;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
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

public class LCDMiniController extends MIKROBASEController {

    /**
     * Token key for the second chip select pin; like nReset it stays null until createCustomKeys
     * assigns it.
     */
    protected CustomKey nCS2;
    protected CustomKey nReset;

    /**
     * Name given to the SPI configuration set up in the constructor.
     */
    private final String SPI_CONFIGURATION_NAME = "LCD";

    public LCDMiniController() {
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);
        // Same mode and sample setting as the 7seg click, but with "100" where that click passes
        // "8000".
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "100");

        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);

        setInfoDescriptionText("LCD mini click displays 2x16 monochrome characters on an LMB162XFW LCD display. "
                + "It features the MCP23S17 port expander and the MCP4161 digital potentiometer, both from Microchip. "
                + "LCD mini click is designed to run on either 3.3V or 5V power supply. "
                + "It communicates with the target microcontroller over SPI interface "
                + "and the following pins on the mikroBUS™ line: PWM, INT, RST, AN.");
        setInfoPageLink("https://shop.mikroe.com/lcd-mini-click");
        setInfoBoardImageStream(LCDMiniController.class.getResourceAsStream("lcd-mini-click-thickbox_default-1.jpg"));
        setExampleDescription("Example of displaying text on the screen");
    }

    @Override
    protected void createCustomKeys() {
        // The parent's keys are set up before the two pin keys are added.
        super.createCustomKeys();

        // Both keys start as the empty string, which validate reports as a pin not yet chosen.
        nCS2 = tokenKeys.addCustomKey("nCS2", "");
       
        nReset = tokenKeys.addCustomKey("nReset", "");
    }

    @Override
    protected void load() {
        super.load();
        // Both pins are registered as digital outputs; reloaded repeats this registration, so
        // changes here must be mirrored there.
        pinMapper.addGPIOPin("nCS2", nCS2, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nRESET", nReset, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        pinMapper.addGPIOPin("nCS2", nCS2, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nReset", nReset, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        LCDMiniGenerator generator = new LCDMiniGenerator();
        generator.setModule(this.getModule());

        // Base properties go in first, then each pin's settings under its own template key.
        generator.addItems(super.getProperties());
        generator.addItem("led7SegnCS2PinSetting", pinMapper.getPinSettings(nCS2));
        generator.addItem("led7SegnRESETPinSetting", pinMapper.getPinSettings(nReset));
        // The generator's files come before the parent's items in the returned list.
        listOfItemsToGenerate.addAll(generator.getItems());

        //we call the parent always
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new map is built on each call; the example header is not added here even when the
        // example is generated.
        Map<String, Integer> includeFiles = new HashMap<>();

        includeFiles.put("LCDMiniDrivers/lcd.h", 500);
        includeFiles.put("LCDMiniDrivers/digipot.h", 501);
        includeFiles.put("LCDMiniDrivers/expander.h", 502);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // lcd_setup is the only initializer registered.
        initializers.put("lcd_setup", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Warnings are appended to the parent's list, so the parent's own warnings are kept.
        List<ANotification> statusList = super.validate(transaction);
        // Warns only when the key is present with a value that is null or the empty string it was
        // created with; the cast expects the stored value to be a String.
        if(tokenStore.hasKey(nCS2) && tokenStore.hasValue(nCS2)) {
            if (tokenStore.getValue(nCS2) == null || ((String)tokenStore.getValue(nCS2)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "Select a secondary SPI chip select pin" + "\n" + "Please select from: " + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        // Same check for the reset pin; both results are warnings, and each message names this
        // module's Pin Manager Grid.
        if(tokenStore.hasKey(nReset) && tokenStore.hasValue(nReset)) {
            if (tokenStore.getValue(nReset) == null || ((String)tokenStore.getValue(nReset)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "Reset Pin for LCD mini click is required." + "\n" + "Please select from: " + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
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
