package com.microchip.mikrobus.rn4020;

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

/**
 * Adds three digital GPIO pins on top of the base UART setup: Conn as an input, and Wake and
 * Cmd_Mldp as outputs. Each of the three pins gives a SEVERE alert when shouldCreateWarningForPin
 * reports it.
 */
public class rn4020Controller extends MIKROBASEController {

    /**
     * Key for the Conn pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn4020ConnPinKey;

    /**
     * Key for the Wake pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn4020WakePinKey;

    /**
     * Key for the CmdMldp pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn4020CmdMldpPinKey;

    /**
     * Constructor to configure the UART settings.
     */
    public rn4020Controller() {
        // Would just add the default UART configuration
        ClickConfiguration.put("UART", true);
        // UART is set both as configured and as a capability. "115200" is passed as a string, as
        // setUartConfiguration expects.
        ClickCapabilities.put("UART", true);
        setUartConfiguration("BLE2", "115200", "enabled");

        // Default mikroBUS clicks do allow a delay to be inserted at
        // start-up, to give the module a bit of time to boot before
        // interacting with it
        ClickConfiguration.put("DELAY", true);
        // Turns on the optional start-up delay, so the generated code can wait for the module to
        // boot before talking to it.
        ClickCapabilities.put("DELAY", true);

        // Sets the text that is used on the selector and
        // information page
        setInfoDescriptionText("BLE2 click features the RN4020 module from Microchip, \n"
                + "that integrates RF, a baseband controller, and a command \n"
                + "API processor, making it a complete Bluetooth Low \n"
                + "Energy solution. The click communicates with the target \n"
                + "board MCU through mikroBUS\u2122 RX, TX and AN (CMD), \n"
                + "PWM (con.), and RST (wake) lines. The board is designed \n"
                + "to use 3.3V power supply only. \n\n\n"
                + " This click is EUSART ONLY.");

        // Sets the URL that is used to link to the product page
        // for the page.
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/ble-2");

        // Sets a default image for the click (a .png file)
        setInfoBoardImageStream(rn4020Controller.class.getResourceAsStream("clickRN4020.png"));

        // Set a description for the example (only one at the moment)
        setExampleDescription("This example demonstrates how to set up the BLE2 click in MLDP mode. It then facilitates the transfer of strings or binary data to connected devices.");
    }

    /*
     * CUSTOM KEYS
     */
    /**
     * Call the super method and create keys for the Conn, Wake and Cmd_Mldp GPIO pins
     */
    @Override
    protected void createCustomKeys() {
        // Must call the super
        super.createCustomKeys();

        //CONN
        rn4020ConnPinKey = tokenKeys.addCustomKey("rn4020_ConnPinKey", "");

        //WAKE
        rn4020WakePinKey = tokenKeys.addCustomKey("rn4020_WakePinKey", "");

        //CMD_MLDP
        rn4020CmdMldpPinKey = tokenKeys.addCustomKey("rn4020_CmdMldpPinKey", "");
    }

    /*
     * LIFECYCLE
     */
    /**
     * When the module is loaded then connect the keys to the pin mapper token
     * values and add the custom pin
     */
    @Override
    protected void load() {
        // Must call the super
        super.load();

        // When the module is loaded, we create a GPIO pin for
        // the Conn (input)
        pinMapper.addGPIOPin("Conn", rn4020ConnPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        // ...we create a GPIO pin for the Wake (output)
        pinMapper.addGPIOPin("Wake", rn4020WakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        // ...we create a GPIO pin for the Cmd_Mldp (output)
        pinMapper.addGPIOPin("Cmd_Mldp", rn4020CmdMldpPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * This must register the same names, keys, directions and types as load(). If the two lists
     * differ, the pins present after a reload will not match those present after a fresh load.
     */
    @Override
    protected void reloaded() {
        // Must call the super first
        super.reloaded();

        // Re-register the Conn GPIO pin with the pin mapper (input)
        pinMapper.addGPIOPin("Conn", rn4020ConnPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        // ...we create a GPIO pin for the Wake (output)
        pinMapper.addGPIOPin("Wake", rn4020WakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        // ...we create a GPIO pin for the Cmd_Mldp (output)
        pinMapper.addGPIOPin("Cmd_Mldp", rn4020CmdMldpPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * No pin work is done here; the pins are registered again in reloaded().
     */
    @Override
    protected void reload() {
        // Must call the super
        super.reload();
    }

    /**
     * When the module is unloaded then unhook and remove GPIO pin
     */
    @Override
    protected void unload() {
        // Must call the super
        super.unload();

        // Need to unregister the pin from the pin mapper
        pinMapper.removeGPIOPin(rn4020ConnPinKey);
        // Every pin added in load() must be removed here, or it stays in the pin mapper after the
        // module is gone.
        pinMapper.removeGPIOPin(rn4020WakePinKey);
        pinMapper.removeGPIOPin(rn4020CmdMldpPinKey);
    }

    /*
     * GENERATION
     */
    /**
     * Get the files to generate.
     *
     * @return list of files to generate
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // Build list
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

        // Create a new rn4020Generator generator instance and point it at
        // the current module
        rn4020Generator generator = new rn4020Generator();
        // The module must be set before getItems(), because rn4020Generator.getItems reads the
        // module's controller.
        generator.setModule(getModule());

        // The base properties go in first, and the pin settings are added after them under their
        // own names.
        generator.addItems(super.getProperties());

        // Add the settings to configure the Conn, Wake and Cmd_Mldp pins
        generator.addItem("connPinSettings", pinMapper.getPinSettings(rn4020ConnPinKey));
        // These item names are the keys under which the generator receives each pin's settings.
        // Renaming one means renaming its use in the templates as well.
        generator.addItem("wakePinSettings", pinMapper.getPinSettings(rn4020WakePinKey));
        generator.addItem("cmdMldpPinSettings", pinMapper.getPinSettings(rn4020CmdMldpPinKey));

        // Add the RN4020 files to the generate list
        listOfItemsToGenerate.addAll(generator.getItems());

        // Need to add the existing files that have been added
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        // Return the full list of files to be generated
        return listOfItemsToGenerate;
    }

    /**
     * Return included files
     *
     * @return map of files {filename, #include}
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // This module adds no include files. A new empty map is returned on each call.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // This module adds no initializers. A new empty map is returned on each call.
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }

    /*
     * VALIDATION
     */
    @Override
    protected java.util.List<ANotification> validate(Set<ITokenKey> transaction) {
        // Alerts are appended to the base list, so the base class's own alerts are kept.
        java.util.List<ANotification> statusList = super.validate(transaction);

        // Check is a pin has been selected
        if (this.shouldCreateWarningForPin(rn4020ConnPinKey)) {
            // No pin selected so we need to warn the user
            ANotification moduleAlert
                    = new NotificationAlert(this, "No Connection pin selected for " + getModule().getName());
            // The severity is set through its property as the string "SEVERE".
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        // Same check as for Conn, repeated for the Wake pin.
        if (this.shouldCreateWarningForPin(rn4020WakePinKey)) {
            // No pin selected so we need to warn the user
            ANotification moduleAlert
                    = new NotificationAlert(this, "No Wake Pin selected for " + getModule().getName());
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        // Same check as for Conn, repeated for the Cmd_Mldp pin.
        if (this.shouldCreateWarningForPin(rn4020CmdMldpPinKey)) {
            // No pin selected so we need to warn the user
            ANotification moduleAlert
                    = new NotificationAlert(this, "No Command/MLDP Pin selected for " + getModule().getName());
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        // An empty list means neither the base class nor this class found a problem.
        return statusList;
    }

    /*
     * Module Change Listening
     */
    /**
     * Called when another module is loaded.
     *
     * @param controller The module loaded
     */
    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Must call the super
        super.moduleLoaded(controller);
    }

    /**
     * Called when another module is unloaded.
     *
     * @param controller The module unloaded
     */
    @Override
    protected void moduleUnloaded(IModuleController controller) {
        // Must call the super
        super.moduleUnloaded(controller);
    }
}
