/*
 * Configures a step-down regulator click that is driven through five GPIO pins. Each pin gets a
 * custom token holding its chosen port pin. The token is registered with the pin mapper on load
 * and on reload with its direction, and is later turned into pin settings handed to the generator
 * under names such as enPin. Validation appends one warning for each pin that the base class
 * reports as needing one, after the parent's notifications.
 */
package com.microchip.mikrobus.buck2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Controller for Buck 2 click
 */
public class BUCK2Controller extends MIKROBASEController {

    // Token key to cache mikroBUS pin name locations
    protected ITokenKey buck2ENPinKey;
    protected ITokenKey buck2PGPinKey;
    protected ITokenKey buck2VS0PinKey;
    protected ITokenKey buck2VS1PinKey;
    protected ITokenKey buck2FQPinKey;

    /**
     * These names serve both as token key names and in the validation messages.
     */
    public static final String BUCK2_EN_PIN = "BUCK2_EN";
    public static final String BUCK2_PG_PIN = "BUCK2_PG";
    public static final String BUCK2_VS0_PIN = "BUCK2_VS0";
    public static final String BUCK2_VS1_PIN = "BUCK2_VS1";
    public static final String BUCK2_FQ_PIN = "BUCK2_VFQ";

    /**
     * Only the info text, link, board image and example description are set; no ClickConfiguration
     * or ClickCapabilities entries are added.
     */
    public BUCK2Controller() {

        // Info tab description text and image
        setInfoDescriptionText("Buck 2 click is a powerful step down DC-DC switching regulator. It gives a high precision "
                                       + "regulated voltage at its output and it can handle an ample amount of current. Buck 2 "
                                       + "click is highly configurable - the output voltage, maximum current limiting, and the switching "
                                       + "frequency parameters can be controlled via the IC pins routed to the mikroBUS\u2122 socket, "
                                       + "providing a simple and secure connection to the host MCU.\n\nThe input voltage can range "
                                       + "from 4.5V to 19V and the output can be set to work in several discrete steps, ranging "
                                       + "from 0.7V to 3.3V. Features, such as the wide range of input voltages, pin configurable working "
                                       + "parameters, internal soft start, thermal shutdown, hiccup mode short-circuit protection and high "
                                       + "switching efficiency, make this device a perfect choice for any step-down application which demands "
                                       + "reasonably high current and accurate voltage regulation with clean and ripple-free low voltage power "
                                       + "supply - such as the embedded electronic devices, servers, routers, data storage devices, low power "
                                       + "ICs and similar.");
        setInfoPageLink("https://www.mikroe.com/buck-2-click");
        setInfoBoardImageStream(BUCK2Controller.class.getResourceAsStream("BUCK2_board.jpg"));
        setExampleDescription("This example shows how to initialize the click to produce a 2.5 Volts output.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Each key starts with a default port pin name that the user can change later.
        buck2ENPinKey = tokenKeys.addCustomKey(BUCK2_EN_PIN, "RA3");
        buck2PGPinKey = tokenKeys.addCustomKey(BUCK2_PG_PIN, "RB5");
        buck2VS0PinKey = tokenKeys.addCustomKey(BUCK2_VS0_PIN, "RA1");
        buck2VS1PinKey = tokenKeys.addCustomKey(BUCK2_VS1_PIN, "RD0");
        buck2FQPinKey = tokenKeys.addCustomKey(BUCK2_FQ_PIN, "RC2");
    }

    @Override
    protected void load() {
        super.load();

        // PG is the only input; EN, VS0, VS1 and FQ are digital outputs.
        pinMapper.addGPIOPin("EN", buck2ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PG", buck2PGPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("VS0", buck2VS0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("VS1", buck2VS1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FQ", buck2FQPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();

        // Reload repeats the same five registrations as load, so a change to a pin's direction or
        // label must be made in both places.
        pinMapper.addGPIOPin("EN", buck2ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PG", buck2PGPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("VS0", buck2VS0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("VS1", buck2VS1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FQ", buck2FQPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // Set up a generator for the click itself
        BUCK2Generator generator = new BUCK2Generator();
        generator.setModule(getModule());

        // Get all valued key-value pairs and add them to the generator object
        generator.addItems(super.getProperties());

        // And also some additional ones
        generator.addItem("enPin", pinMapper.getPinSettings(buck2ENPinKey));
        // Pin settings are read from the mapper at generation time, so each reflects the pin
        // currently assigned to its key.
        generator.addItem("pgPin", pinMapper.getPinSettings(buck2PGPinKey));
        generator.addItem("vs0Pin", pinMapper.getPinSettings(buck2VS0PinKey));
        generator.addItem("vs1Pin", pinMapper.getPinSettings(buck2VS1PinKey));
        generator.addItem("fqPin", pinMapper.getPinSettings(buck2FQPinKey));

        // The click's files precede the parent's items in the returned list.
        listOfItemsToGenerate.addAll(generator.getItems());

        // Add the generatable items from the parent
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    /**
     * Validate this module with warning and error messages.
     *
     * @param transaction set of properties that have changed
     * @return status list holding any validation warnings and errors
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // The parent's notifications are kept, and the pin warnings are appended after them.
        List<ANotification> statusList = super.validate(transaction);

        // Validate EN pin is selected
        if (super.shouldCreateWarningForPin(buck2ENPinKey))
            createWarning(statusList, "Select a " + BUCK2_EN_PIN + " pin.");

        // Validate PG pin is selected
        if (super.shouldCreateWarningForPin(buck2PGPinKey)) {
            createWarning(statusList, "Select a " + BUCK2_PG_PIN + " pin.");
        }

        // Validate VS0 pin is selected
        if (super.shouldCreateWarningForPin(buck2VS0PinKey)) {
            createWarning(statusList, "Select a " + BUCK2_VS0_PIN + " pin.");
        }

        // Validate VS1 pin is selected
        if (super.shouldCreateWarningForPin(buck2VS1PinKey)) {
            createWarning(statusList, "Select a " + BUCK2_VS1_PIN + " pin.");
        }

        // Validate FQ pin is selected
        if (super.shouldCreateWarningForPin(buck2FQPinKey)) {
            createWarning(statusList, "Select a BUCK2_FQ pin.");
        }

        // With no pin selected at all, up to five warnings result, one per pin, in EN, PG, VS0,
        // VS1, FQ order.
        return statusList;
    }
}
