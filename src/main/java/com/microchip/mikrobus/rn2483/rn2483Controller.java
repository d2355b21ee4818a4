/*
 * Configures a UART click with three extra GPIO pins and turns the user's pin choices into
 * template values for code generation. The constructor fills the base class's UART and info
 * settings. createCustomKeys makes one token key per pin, and load and reloaded then register
 * those keys with pinMapper, so the keys must exist before either of them runs.
 * getGeneratableItems reads each pin's register settings back out of pinMapper, hands them plus
 * the base properties to a new rn2483Generator, and returns its files followed by the base
 * controller's. validate adds informational notices for assigned CTS or RTS pins and a severe
 * alert for an empty reset pin.
 */
package com.microchip.mikrobus.rn2483;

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

public class rn2483Controller extends MIKROBASEController {

    /**
     * Holds the token whose value is the CTS pin choice; it is null until createCustomKeys runs,
     * then read by load, reloaded, getGeneratableItems and validate.
     */
    protected ITokenKey rn2483CtsPinKey;
    protected ITokenKey rn2483RtsPinKey;
    protected ITokenKey rn2483ResetPinKey;

    public rn2483Controller() {
        super();
        // modify base configuration and overwrite fields

        // update the UART Configuration to this device's specifics
        super.ClickConfiguration.put("UART", true);
        // Both base maps get a UART entry set to true before the UART settings below are filled
        // in.
        super.ClickCapabilities.put("UART", true);
        // All three UART values are passed as strings; the first is this click's UART name, which
        // differs from the "LoRa" that getClickName returns.
        super.setUartConfiguration("LoRa_RF", "57600", "enabled");

        super.setInfoDescriptionText("LoRa click carries Microchip’s RN2483 fully certified \n"
                + "LoRa Sub-GHz, 433/868 MHz European R&TTE Directive \n"
                + "Assessed Radio Modem. The click is designed to use \n"
                + "either a 3.3V or a 5V power supply. It communicates with \n"
                + "the target microcontroller over a UART interface (TXD,  \n"
                + "RXD, CTS) with the addition of a Reset pin (RST).\n"
                + "\n\n This click is EUSART ONLY.");
        super.setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/lora-rf");
        // Class.getResourceAsStream yields null if clickRN2483.png is not packaged beside this
        // class.
        super.setInfoBoardImageStream(rn2483Controller.class.getResourceAsStream("clickRN2483.png"));
        super.setExampleDescription("This example demonstrates basic communication with LoRa RN2483 Module.");
    }

    @Override
    public String getClickName() {
        return "LoRa";
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // Each key starts as an empty string, which validate reads as no pin selected.
        rn2483CtsPinKey = tokenKeys.addCustomKey("rn2483_CtsPinKey", "");
        rn2483RtsPinKey = tokenKeys.addCustomKey("rn2483_RtsPinKey", "");
        rn2483ResetPinKey = tokenKeys.addCustomKey("rn2483_ResetPinKey", "");
    }

    @Override
    protected void load() {
        super.load();
        // RTS is registered as a digital input and CTS and HwReset as digital outputs;
        // getGeneratableItems matches this by looking for a PORT value on the input and LAT values
        // on the outputs.
        pinMapper.addGPIOPin("RTS", rn2483RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn2483CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn2483ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the registration from load after the base reload, so the same three pins with
        // the same directions are in place whichever of the two paths ran.
        pinMapper.addGPIOPin("RTS", rn2483RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn2483CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn2483ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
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

        // Create an empty list of files to generate
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // Create a new basic generation engine
        rn2483Generator generator = new rn2483Generator();
        // assign the current module as the class using the generator
        generator.setModule(this.getModule());
        // assign the token names and values to the generator
        generator.addItems(super.getProperties());

        // Scans each value of the RTS pin's settings map: a string containing PORT becomes
        // RTS_PORT, otherwise one containing TRIS becomes RTS_TRIS. PORT is tested first, so a
        // string holding both lands in RTS_PORT; if several values match, the last one wins, and
        // with no settings both stay empty strings.
        Object[] rtsSettings = this.pinMapper.getPinSettings(rn2483RtsPinKey).values().toArray();
        String RTS_PORT = "";
        String RTS_TRIS = "";
        for (int i = 0; i < rtsSettings.length; i++) {
            if (rtsSettings[i].toString().contains("PORT")) {
                RTS_PORT = rtsSettings[i].toString();
            } else if (rtsSettings[i].toString().contains("TRIS")) {
                RTS_TRIS = rtsSettings[i].toString();
            }
        }

        // Same scan for CTS, but LAT is sought instead of PORT because CTS is registered as an
        // output; the reset pin below follows the same rule.
        Object[] ctsSettings = this.pinMapper.getPinSettings(rn2483CtsPinKey).values().toArray();
        String CTS_LAT = "";
        String CTS_TRIS = "";
        for (int i = 0; i < ctsSettings.length; i++) {
            if (ctsSettings[i].toString().contains("LAT")) {
                CTS_LAT = ctsSettings[i].toString();
            } else if (ctsSettings[i].toString().contains("TRIS")) {
                CTS_TRIS = ctsSettings[i].toString();
            }
        }
        Object[] resetSettings = this.pinMapper.getPinSettings(rn2483ResetPinKey).values().toArray();
        String HwReset_LAT = "";
        String HwReset_TRIS = "";
        for (int i = 0; i < resetSettings.length; i++) {
            if (resetSettings[i].toString().contains("LAT")) {
                HwReset_LAT = resetSettings[i].toString();
            } else if (resetSettings[i].toString().contains("TRIS")) {
                HwReset_TRIS = resetSettings[i].toString();
            }
        }

        // These six names are the keys the templates receive; an unassigned pin yields empty
        // strings rather than a missing key.
        generator.addItem("rn2483_RTS_PORT", RTS_PORT);
        generator.addItem("rn2483_RTS_TRIS", RTS_TRIS);
        generator.addItem("rn2483_CTS_LAT", CTS_LAT);
        generator.addItem("rn2483_CTS_TRIS", CTS_TRIS);
        generator.addItem("rn2483_HwReset_LAT", HwReset_LAT);
        generator.addItem("rn2483_HwReset_TRIS", HwReset_TRIS);

        // Add all the files to be generated to the list of files to generate
        listOfItemsToGenerate.addAll(generator.getItems());

        // add the controller generatable items from the superClass as well.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        // This click's generated files come first in the list, then the base controller's items.
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // No include files are needed; return an empty map.
        Map<String, Integer> includeFiles = new HashMap<>();
        // A new map is built on each call, so callers get an empty, mutable map.
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers are needed; return an empty map.
        Map<String, Integer> initializers = new HashMap<>();

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base class's notifications and appends to that same list.
        List<ANotification> statusList = super.validate(transaction);
        // An assigned CTS pin only triggers an INFO notice; an empty or absent value adds nothing.
        if (this.tokenStore.hasKey(rn2483CtsPinKey)) {
            if (tokenStore.hasValue(rn2483CtsPinKey) && !((String) tokenStore.getValue(rn2483CtsPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "CTS pin is currently not used by "
                        + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        if (this.tokenStore.hasKey(rn2483RtsPinKey)) {
            if (tokenStore.hasValue(rn2483RtsPinKey) && !((String) tokenStore.getValue(rn2483RtsPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "RTS pin is currently not used by "
                        + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        if (this.tokenStore.hasKey(rn2483ResetPinKey)) {
            // Unlike CTS and RTS, the reset pin alerts when its value is the empty string, at
            // SEVERE level; if the key has no value at all, no alert is added.
            if (tokenStore.hasValue(rn2483ResetPinKey) && ((String) tokenStore.getValue(rn2483ResetPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "HwReset Pin for RN2483 is required."
                        + "%nPlease select from: " + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("SEVERE");
                statusList.add(moduleAlert);
            }
        }

        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Optional: Handle other modules that have been loaded onto our project.
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        // Optional: Handle other modules that have been unloaded from our project.
        super.moduleUnloaded(controller);
    }
}
