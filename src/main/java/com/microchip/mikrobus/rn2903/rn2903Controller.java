/*
 * Sets up a UART click with RTS, CTS and reset GPIO pins, collects the register names chosen for
 * those pins into generator items, and checks the pin choices. Token keys come from
 * createCustomKeys and must exist before load or reloaded pass them to pinMapper.
 * getGeneratableItems feeds the base properties and six pin register strings into a new
 * rn2903Generator on each call and returns its files ahead of the base controller's. validate
 * keeps the base notification list and adds notices about the pins.
 */
package com.microchip.mikrobus.rn2903;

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

public class rn2903Controller extends MIKROBASEController {

    /**
     * Token key for the CTS pin; it stays null until createCustomKeys runs, and every pin method
     * below depends on it.
     */
    protected ITokenKey rn2903CtsPinKey;
    protected ITokenKey rn2903RtsPinKey;
    protected ITokenKey rn2903ResetPinKey;

    public rn2903Controller() {
        super();
        // modify base configuration and overwrite fields

        // update the UART Configuration to this device's specifics
        super.ClickConfiguration.put("UART", true);
        // Sets UART to true in both base maps, then fills the UART settings with string values.
        super.ClickCapabilities.put("UART", true);
        super.setUartConfiguration("LoRa_2", "57600", "enabled");

        super.setInfoDescriptionText("LoRa 2 click carries Microchip’s RN2903 915 MHz Radio \n"
                + "Modem compliant with regulations for use in the United \n"
                + "States, Canada, Australia and New Zealand. The click is \n"
                + "designed to use either a 3.3V or a 5V power supply. It \n"
                + "communicates with the target microcontroller over a UART   \n"
                + "interface (TXD, RXD, CTS) with the addition of a Reset pin \n"
                + "(RST) and RTS. \n"
                + "\n\n This click is EUSART ONLY.");
        super.setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/lora-2");
        // getResourceAsStream gives null when clickRN2903.png is not found next to this class.
        super.setInfoBoardImageStream(rn2903Controller.class.getResourceAsStream("clickRN2903.png"));
        super.setExampleDescription("This example demonstrates basic communication with LoRa RN2903 Module.");
    }

    @Override
    public String getClickName() {
        return "LoRa2";
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // Keys default to an empty string, meaning no pin chosen; validate relies on that for the
        // reset check.
        rn2903CtsPinKey = tokenKeys.addCustomKey("rn2903_CtsPinKey", "");
        rn2903RtsPinKey = tokenKeys.addCustomKey("rn2903_RtsPinKey", "");
        rn2903ResetPinKey = tokenKeys.addCustomKey("rn2903_ResetPinKey", "");
    }

    @Override
    protected void load() {
        super.load();
        // RTS is an input while CTS and HwReset are outputs, which matches getGeneratableItems
        // reading PORT for RTS and LAT for the other two.
        pinMapper.addGPIOPin("RTS", rn2903RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn2903CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn2903ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Same registration as load, redone after the base reloaded step.
        pinMapper.addGPIOPin("RTS", rn2903RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", rn2903CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", rn2903ResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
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

        // A fresh list and generator are made on each call, so no generator state carries over
        // between generations.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        rn2903Generator generator = new rn2903Generator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());

        // For each value in the RTS settings map, a string containing PORT goes to RTS_PORT, else
        // one containing TRIS goes to RTS_TRIS; later matches overwrite earlier ones, and an empty
        // map leaves both as empty strings.
        Object[] rtsSettings = this.pinMapper.getPinSettings(rn2903RtsPinKey).values().toArray();
        String RTS_PORT = "";
        String RTS_TRIS = "";
        for (int i = 0; i < rtsSettings.length; i++) {
            if (rtsSettings[i].toString().contains("PORT")) {
                RTS_PORT = rtsSettings[i].toString();
            } else if (rtsSettings[i].toString().contains("TRIS")) {
                RTS_TRIS = rtsSettings[i].toString();
            }
        }
        // CTS and reset look for LAT in place of PORT, being output pins.
        Object[] ctsSettings = this.pinMapper.getPinSettings(rn2903CtsPinKey).values().toArray();
        String CTS_LAT = "";
        String CTS_TRIS = "";
        for (int i = 0; i < ctsSettings.length; i++) {
            if (ctsSettings[i].toString().contains("LAT")) {
                CTS_LAT = ctsSettings[i].toString();
            } else if (ctsSettings[i].toString().contains("TRIS")) {
                CTS_TRIS = ctsSettings[i].toString();
            }
        }
        Object[] resetSettings = this.pinMapper.getPinSettings(rn2903ResetPinKey).values().toArray();
        String HwReset_LAT = "";
        String HwReset_TRIS = "";
        for (int i = 0; i < resetSettings.length; i++) {
            if (resetSettings[i].toString().contains("LAT")) {
                HwReset_LAT = resetSettings[i].toString();
            } else if (resetSettings[i].toString().contains("TRIS")) {
                HwReset_TRIS = resetSettings[i].toString();
            }
        }

        // All six items are added every time, empty when a pin is unassigned, so each key is
        // always present for the templates.
        generator.addItem("rn2903_RTS_PORT", RTS_PORT);
        generator.addItem("rn2903_RTS_TRIS", RTS_TRIS);
        generator.addItem("rn2903_CTS_LAT", CTS_LAT);
        generator.addItem("rn2903_CTS_TRIS", CTS_TRIS);
        generator.addItem("rn2903_HwReset_LAT", HwReset_LAT);
        generator.addItem("rn2903_HwReset_TRIS", HwReset_TRIS);
        // Generator files first, base controller items second.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Returns a new empty map on every call.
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
        // Notices are appended to the list the base validate returns.
        List<ANotification> statusList = super.validate(transaction);
        // A non-empty CTS choice draws an INFO notice; RTS below is handled the same way.
        if (this.tokenStore.hasKey(rn2903CtsPinKey)) {
            if (tokenStore.hasValue(rn2903CtsPinKey) && !((String) tokenStore.getValue(rn2903CtsPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "CTS pin is currently not used by "
                        + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }
        if (this.tokenStore.hasKey(rn2903RtsPinKey)) {
            if (tokenStore.hasValue(rn2903RtsPinKey) && !((String) tokenStore.getValue(rn2903RtsPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "RTS pin is currently not used by "
                        + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }
        if (this.tokenStore.hasKey(rn2903ResetPinKey)) {
            // The reset check is inverted: it fires when a value is present and equals the empty
            // string, and marks the alert SEVERE; a key with no value adds no alert.
            if (tokenStore.hasValue(rn2903ResetPinKey) && ((String) tokenStore.getValue(rn2903ResetPinKey)).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this, "HwReset Pin for RN2903 is required."
                        + "%nPlease select from: " + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("SEVERE");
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
