package com.microchip.mikrobus.rn41;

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
 * Adds the CTS, RTS and reset pins on top of the base UART setup. RTS is an input, and CTS and
 * reset are outputs. Validation gives INFO for a selected CTS or RTS and SEVERE for an empty reset
 * pin.
 */
public class rn41BluetoothController extends MIKROBASEController {
    
    /**
     * Key for the CTS pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn41CtsPinKey;
    
    /**
     * Key for the RTS pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn41RtsPinKey;
    
    /**
     * Key for the RST pin (used internally to reference the selected pin)
     */
    protected ITokenKey rn41ResetPinKey;

    /**
     * Constructor to configure the UART settings.
     */
    public rn41BluetoothController() {
        // Would just add the default UART configuration
        ClickConfiguration.put("UART", true);
        // UART is set both as configured and as a capability. "115200" is passed as a string, as
        // setUartConfiguration expects.
        ClickCapabilities.put("UART", true);
        // Unlike the BLE2 click, no start-up delay is set here.
        setUartConfiguration("BlueTooth", "115200", "enabled");

        // Sets the text that is used on the selector and
        // information page
        setInfoDescriptionText("With the range up to a 100m and low power consumption, \n"
                        + "Bluetooth click is a great solution if you are looking for a \n"
                        + "simple way to integrate Bluetooth 2.1 communication to your \n"
                        + "device. It features the RN-41 low power, class 1 Bluetooth \n"
                        + "radio module. Bluetooth click communicates with the target \n"
                        + "board MCU through UART interface and is designed to run on \n"
                        + "3.3V power supply only. \n\n\n"
                        + " This click is EUSART ONLY.");
        
        // Sets the URL that is used to link to the product page
        // for the page.
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/bluetooth");
        
        // Sets a default image for the click (a .png file)
        setInfoBoardImageStream(rn41BluetoothController.class.getResourceAsStream("rn41Bluetooth.png"));
        
        // Set a description for the example (only one at the moment)
        setExampleDescription("This example echoes data sent to it.");
    }

    /*
    * CUSTOM KEYS
     */
    /**
     * Call the super method and create keys for the CTS, RTS and reset GPIO pins
     */
    @Override
    protected void createCustomKeys() {
        // Must call the super
        super.createCustomKeys();

        // CTS pin
        rn41CtsPinKey = tokenKeys.addCustomKey("rn41_CtsPinKey", "");
        
        // RTS pin
        rn41RtsPinKey = tokenKeys.addCustomKey("rn41_RtsPinKey", "");
        
        // RST pin
        rn41ResetPinKey = tokenKeys.addCustomKey("rn41_HwResetPinKey", "");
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
        // the RTS (input)
        pinMapper.addGPIOPin("RTS", rn41RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
       
        // ...we create a GPIO pin for the CTS (output)
        pinMapper.addGPIOPin("CTS", rn41CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        
        // ...we create a GPIO pin for the RST (output)
        pinMapper.addGPIOPin("HwReset", rn41ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * This must register the same names, keys, directions and types as load(). If the two lists
     * differ, the pins present after a reload will not match those present after a fresh load.
     */
    @Override
    protected void reloaded() {
        // Must call the super first
        super.reloaded();

        // Re-register the RTS, CTS and reset GPIOs with the pin mapper
        pinMapper.addGPIOPin("RTS", rn41RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);        
        
        // ...we create a GPIO pin for the CTS (output)
        pinMapper.addGPIOPin("CTS", rn41CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        
        // ...we create a GPIO pin for the RST (output)
        pinMapper.addGPIOPin("HwReset", rn41ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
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

        // Create a new rn41BluetoothGenerator generator instance and point it at
        // the current module
        rn41BluetoothGenerator generator = new rn41BluetoothGenerator();
        // The module must be set before getItems(), because rn41BluetoothGenerator.getItems reads
        // the module's controller.
        generator.setModule(getModule());

        // The base properties go in first, and the six register strings are added after them.
        generator.addItems(super.getProperties());

        // Pick the LAT/PORT and TRIS register settings out of each pin's settings
        Object[] values = pinMapper.getPinSettings(rn41CtsPinKey).values().toArray();
        // The strings start as "", so an unselected pin, or one with no matching value, passes ""
        // to the generator.
        String CtsLat = "";
        String CtsTris = "";
        // A value containing "LAT" is taken as the latch, and one containing "TRIS" as the
        // direction. Because of else-if, a value containing both counts only as LAT. If more than
        // one value matches, the last match wins.
        for(int i =0; i < values.length; i++) {
            if(values[i].toString().contains("LAT"))
                CtsLat = values[i].toString();
            else if (values[i].toString().contains("TRIS"))
                CtsTris = values[i].toString();
        }
        
        // For the RTS input, the value containing "PORT" is read instead of the one containing
        // "LAT".
        values = pinMapper.getPinSettings(rn41RtsPinKey).values().toArray();
        String RtsPort = "";
        String RtsTris = "";
        for(int i =0; i < values.length; i++) {
            if(values[i].toString().contains("PORT"))
                RtsPort = values[i].toString();
            else if (values[i].toString().contains("TRIS"))
                RtsTris = values[i].toString();
        }
        
        // The reset pin is scanned the same way as CTS, for LAT and TRIS.
        values = pinMapper.getPinSettings(rn41ResetPinKey).values().toArray();
        String ResetLat = "";
        String ResetTris = "";
        for(int i =0; i < values.length; i++) {
            if(values[i].toString().contains("LAT"))
                ResetLat = values[i].toString();
            else if (values[i].toString().contains("TRIS"))
                ResetTris = values[i].toString();
        }
        
        // These six item names are the keys under which the generator receives the register
        // strings.
        generator.addItem("rn41_CTS_LAT", CtsLat);
        generator.addItem("rn41_CTS_TRIS", CtsTris);
        generator.addItem("rn41_RTS_PORT", RtsPort);
        generator.addItem("rn41_RTS_TRIS", RtsTris);
        generator.addItem("rn41_HwReset_LAT", ResetLat);
        generator.addItem("rn41_HwReset_TRIS", ResetTris);
       
        // Add the Bluetooth files to the generate list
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

        // The alert appears only when CTS holds a non-empty value. An unset or empty CTS pin gives
        // no alert.
        if(tokenStore.hasKey(rn41CtsPinKey) && tokenStore.hasValue(rn41CtsPinKey))
            if(!((String)tokenStore.getValue(rn41CtsPinKey)).equals("")) {
                // Pin selected but unused by the example, so inform the user
                ANotification moduleAlert = new NotificationAlert(this,
                        "CTS pin is currently not used by " + getModule().getName()
                                + " example code.");
                // INFO shows the user a notice; this pin is optional.
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        // Same rule as for CTS, applied to the RTS pin.
        if(tokenStore.hasKey(rn41RtsPinKey) && tokenStore.hasValue(rn41RtsPinKey))
            if(!((String)tokenStore.getValue(rn41RtsPinKey)).equals("")) {
                // Pin selected but unused by the example, so inform the user
                ANotification moduleAlert = new NotificationAlert(this,
                        "RTS pin is currently not used by " + getModule().getName()
                                + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        // only pin that is required is the reset pin
        if(tokenStore.hasKey(rn41ResetPinKey) && tokenStore.hasValue(rn41ResetPinKey))
            if(((String)tokenStore.getValue(rn41ResetPinKey)).equals("")) {
                // No pin selected so we need to warn the user
                ANotification moduleAlert = new NotificationAlert(this,
                        "Reset Pin for RN41 is required.%nPlease select from: "
                                + getModule().getName()
                                + " Pin Manager Grid.");
                // This alert fires only when the reset key exists, has a value, and that value
                // equals "". A key with no value at all gives no alert.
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
