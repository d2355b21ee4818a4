/*
 * Configures the RN4870 click on the shared mikroBUS controller, with UART at 115200 baud plus a
 * reset pin and an LED pin. createCustomKeys makes the two token keys, load and reloaded register
 * them as digital output GPIO pins, and unload removes them after the base unload.
 * getGeneratableItems passes the pins' settings to an rn4870Generator, and validate warns for each
 * pin that the base check flags.
 */
package com.microchip.mikrobus.rn4870;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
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

public class rn4870Controller extends MIKROBASEController {

    /**
     * Token keys for the reset and LED pins; they are null until createCustomKeys assigns them.
     */
    protected ITokenKey rn4870ResetPinKey;
    protected ITokenKey rn4870LedPinKey;

    public rn4870Controller() {
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        // The name, baud rate and enable flag are passed as strings to the base UART
        // configuration.
        setUartConfiguration("RN4870", "115200", "enabled");

        setInfoDescriptionText("RN4870 click carries the RN4870 Bluetooth® 4.2 low energy \n"
                + "module from Microchip. The click is designed to run on a \n"
                + "3.3V power supply. It uses ASCII Command Interface over UART \n"
                + "for communication with target microcontroller.");

        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/rn4870");
        
        // getResourceAsStream returns null when the image is absent from this class's package.
        setInfoBoardImageStream(rn4870Controller.class.getResourceAsStream("clickRN4870.jpg"));
        setExampleDescription("This example demonstrates how to set up the RN4870.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Both keys start with an empty value, and their names are prefixed with the module name.
        rn4870ResetPinKey = tokenKeys.addCustomKey("rn4870_ResetPinKey", "");
        rn4870LedPinKey = tokenKeys.addCustomKey("rn4870_LedPinKey", "");
    }

    @Override
    protected void load() {
        super.load();
        
        pinMapper.addGPIOPin("RST", rn4870ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("LED", rn4870LedPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the registrations from load so both pins are mapped again after a reload.
        pinMapper.addGPIOPin("RST", rn4870ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("LED", rn4870LedPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void unload() {
        super.unload();
        // The two pins are removed after the base unload has run.
        pinMapper.removeGPIOPin(rn4870ResetPinKey);
        pinMapper.removeGPIOPin(rn4870LedPinKey);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        rn4870Generator generator = new rn4870Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The pin settings are stored under resetPinSettings and ledPinSettings. The generator's
        // files come before the base items in the returned list.
        generator.addItem("resetPinSettings", pinMapper.getPinSettings(rn4870ResetPinKey));
        generator.addItem("ledPinSettings", pinMapper.getPinSettings(rn4870LedPinKey));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Each call returns a new empty map, so the click adds no include files or initializers.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // Both checks warn when shouldCreateWarningForPin returns true, and they append to the
        // list returned by the base validation.
        if (shouldCreateWarningForPin(rn4870ResetPinKey)) {
            createWarning(statusList, "Reset pin is not Configured");
        }
        if (shouldCreateWarningForPin(rn4870LedPinKey)) {
            createWarning(statusList, "LED pin is not Configured");
        }

        return statusList;
    }

}
