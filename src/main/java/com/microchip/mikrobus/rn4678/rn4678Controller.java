/*
 * Configures the RN4678 click on top of the shared mikroBUS controller: the constructor turns on
 * UART at 57600 baud and sets the info-page text, createCustomKeys makes token keys for four extra
 * pins, and load and reloaded register those keys as digital GPIO pins. getGeneratableItems gives
 * the pin settings of the keys to an rn4678Generator and merges its files with the base
 * controller's items. validate appends per-pin warnings to the base notifications. load, reloaded
 * and getGeneratableItems read the keys that createCustomKeys stores, so they rely on it having
 * run first.
 */
package com.microchip.mikrobus.rn4678;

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

public class rn4678Controller extends MIKROBASEController {
    
    /**
     * Token keys for the flow-control, reset and wake pins; they stay null until createCustomKeys
     * assigns them.
     */
    protected ITokenKey rn4678CtsPinKey;
    protected ITokenKey rn4678RtsPinKey;
    protected ITokenKey rn4678ResetPinKey;
    protected ITokenKey rn4678WakePinKey;

    public rn4678Controller() {
        // UART is entered both as part of the click's configuration and as one of its
        // capabilities, in maps inherited from the base controller.
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        // The module name, baud rate and enable flag are all passed as strings to the base UART
        // configuration.
        setUartConfiguration("RN4678", "57600", "enabled");

        setInfoDescriptionText("RN4678 click carries the RN4678 Bluetooth 4.2 dual mode module from Microchip.\n\nThe click is designed to run on a 3.3V power supply. It communicates with the target microcontroller over I2C and UART interface, with additional functionality provided by the following pins on the mikroBUS line: AN, RST, CS, PWM, INT.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity");
        // getResourceAsStream returns null when the image is absent from this class's package.
        setInfoBoardImageStream(rn4678Controller.class.getResourceAsStream("clickRN4678.png"));

        setExampleDescription("This example demonstrates basic communication with RN4678 Module.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Each key starts with an empty value, and its name is prefixed with the module name.
        rn4678CtsPinKey = tokenKeys.addCustomKey("rn4678_CtsPinKey", "");
        rn4678RtsPinKey = tokenKeys.addCustomKey("rn4678_RtsPinKey", "");
        rn4678ResetPinKey = tokenKeys.addCustomKey("rn4678_ResetPinKey", "");
        rn4678WakePinKey = tokenKeys.addCustomKey("rn4678_WakePinKey", "");
    }

    @Override
    protected void load() {
        super.load();

        // RTS is registered as a digital input and the other three pins as digital outputs, with
        // these directions fixed here.
        pinMapper.addGPIOPin("RTS", rn4678RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn4678CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn4678ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Wake", rn4678WakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the four registrations from load so the pins are mapped again after the module
        // is reloaded.
        pinMapper.addGPIOPin("RTS", rn4678RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn4678CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn4678ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Wake", rn4678WakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void unload() {
        super.unload();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // The generator receives the module and the base properties first, then one pin-settings
        // entry per key under these names. The generator's files come before the base items in the
        // returned list.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        rn4678Generator generator = new rn4678Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        generator.addItem("rn4678RtsPinSettings", pinMapper.getPinSettings(rn4678RtsPinKey));
        generator.addItem("rn4678CtsPinSettings", pinMapper.getPinSettings(rn4678CtsPinKey));
        generator.addItem("rn4678ResetPinSettings", pinMapper.getPinSettings(rn4678ResetPinKey));
        generator.addItem("rn4678WakePinSettings", pinMapper.getPinSettings(rn4678WakePinKey));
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
        // Starts from the base class's notifications and appends warnings to that same list.
        List<ANotification> statusList = super.validate(transaction);

        // The CTS and RTS checks negate the result, so they warn when shouldCreateWarningForPin
        // returns false. The reset and wake checks below warn when it returns true.
        if (!shouldCreateWarningForPin(rn4678CtsPinKey)) {
            createWarning(statusList, "CTS pin is currently not used by RN4678 example code.");
        }

        if (!shouldCreateWarningForPin(rn4678RtsPinKey)) {
            createWarning(statusList, "RTS pin is currently not used by RN4678 example code.");
        }
        if (shouldCreateWarningForPin(rn4678ResetPinKey)) {
            createWarning(statusList, "Reset pin is not Configured");
        }
        if (shouldCreateWarningForPin(rn4678WakePinKey)) {
            createWarning(statusList, "Wake pin is not configured.");
        }
        return statusList;
    }

}
