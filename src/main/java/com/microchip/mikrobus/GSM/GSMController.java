/*
 * Configures the GSM click for code generation by turning on UART, setting up UART with 57600,
 * describing the board, and registering five GPIO pins under custom token keys. createCustomKeys
 * must run before load and reloaded, which map each key to a named pin with a fixed direction. At
 * generation time getGeneratableItems reads the register names held in each pin's settings. It
 * passes them, with the base properties, to a GSMGenerator whose files come ahead of the base
 * controller's items. validate adds INFO notices for pins the example code does not use and a
 * SEVERE notice when the HwReset value is empty.
 */
package com.microchip.mikrobus.GSM;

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

public class GSMController extends MIKROBASEController {

    /**
     * Token keys for the five click pins. They stay null until createCustomKeys runs, and are then
     * shared by the pin mapper, generation and validate.
     */
    protected ITokenKey gsmCtsPinKey;
    protected ITokenKey gsmRtsPinKey;
    protected ITokenKey gsmResetPinKey;
    protected ITokenKey gsmPowerPinKey;
    protected ITokenKey gsmGP2PinKey;

    /**
     * Sets only static module data; keys and pins are set up later in createCustomKeys and load.
     */
    public GSMController() {

        /* This section specifies initial settings for options available for this module. */
        this.ClickCapabilities.put("UART", true);
        // UART is both offered as a capability and switched on, which matches the description's
        // note that this click is EUSART only.
        this.ClickConfiguration.put("UART", true);
        
        /* This section specifies initial settings for UART options available for this module */
        setUartConfiguration("GSM", "57600");

        /* This section specifies module according to example file data */
        this.setInfoDescriptionText("GSM Click is an add-on board in mikroBUS form factor  \n"
                + "which is a perfect solution for adding GSM/GPRS \n"
                + "communication layer to your device. \n"
                + "\n\n This click is EUSART ONLY.");
        this.setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/gsm");
        // The board image is read from a resource next to this class; getResourceAsStream gives
        // null if that resource is absent.
        this.setInfoBoardImageStream(GSMController.class.getResourceAsStream("clickGSM.png"));
        this.setExampleDescription("This example demonstrates basic communication with GSM Telit GL865-Quad Module.");

    }

    /**
     * Calling super first keeps the base keys, and this must run before load, reloaded and
     * validate, which would otherwise see null keys.
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        this.gsmCtsPinKey = this.tokenKeys.addCustomKey("GSM_CtsPinKey", "");
        this.gsmRtsPinKey = this.tokenKeys.addCustomKey("GSM_RtsPinKey", "");
        this.gsmResetPinKey = this.tokenKeys.addCustomKey("GSM_ResetPinKey", "");
        this.gsmPowerPinKey = this.tokenKeys.addCustomKey("GSM_PowerPinKey", "");
        this.gsmGP2PinKey = this.tokenKeys.addCustomKey("GSM_GP2PinKey", "");
    }

    @Override
    protected void load() {
        super.load();
        // RTS, Power and GP2 are digital inputs, so getGeneratableItems looks for their PORT and
        // TRIS names.
        this.pinMapper.addGPIOPin("RTS", this.gsmRtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("Power", this.gsmPowerPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("GP2", this.gsmGP2PinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        // CTS and HwReset are digital outputs, so getGeneratableItems looks for their LAT and TRIS
        // names instead of PORT.
        this.pinMapper.addGPIOPin("CTS", this.gsmCtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("HwReset", this.gsmResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * Repeats the five mappings from load after a reload so the pins are registered again; any
     * change to one list has to be copied to the other.
     */
    @Override
    protected void reloaded() {
        super.reloaded();
        this.pinMapper.addGPIOPin("RTS", this.gsmRtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("Power", this.gsmPowerPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("GP2", this.gsmGP2PinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("CTS", this.gsmCtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        this.pinMapper.addGPIOPin("HwReset", this.gsmResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * Builds one GSMGenerator and fills it with the base properties and ten pin register names. It
     * then returns the generator's items followed by the base controller's items.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        GSMGenerator generator = new GSMGenerator();

        generator.setModule(this.getModule());
        // Base properties are added first; the ten pin items added below come after them.
        generator.addItems(super.getProperties());

        // Each setting value is matched as text: one containing PORT becomes the port name,
        // otherwise one containing TRIS becomes the TRIS name. A later match overwrites an earlier
        // one. With values [a TRIS entry, a PORT entry] both names are filled. With no match a
        // name stays empty and the empty string is still passed on.
        Object[] rtsValues = this.pinMapper.getPinSettings(gsmRtsPinKey).values().toArray();
        String rtsPort = "", rtsTris = "";
        for (int i = 0; i < rtsValues.length; i++) {
            if (rtsValues[i].toString().contains("PORT")) {
                rtsPort = rtsValues[i].toString();
            } else if (rtsValues[i].toString().contains("TRIS")) {
                rtsTris = rtsValues[i].toString();
            }
        }

        Object[] pwrValues = this.pinMapper.getPinSettings(gsmPowerPinKey).values().toArray();
        String powerPort = "", powerTris = "";
        for (int i = 0; i < pwrValues.length; i++) {
            if (pwrValues[i].toString().contains("PORT")) {
                powerPort = pwrValues[i].toString();
            } else if (pwrValues[i].toString().contains("TRIS")) {
                powerTris = pwrValues[i].toString();
            }
        }

        Object[] gp2Values = this.pinMapper.getPinSettings(gsmGP2PinKey).values().toArray();
        String gp2Port = "", gp2Tris = "";
        for (int i = 0; i < gp2Values.length; i++) {
            if (gp2Values[i].toString().contains("PORT")) {
                gp2Port = gp2Values[i].toString();
            } else if (gp2Values[i].toString().contains("TRIS")) {
                gp2Tris = gp2Values[i].toString();
            }
        }

        // Output pins test for LAT before TRIS, so a value containing both words is taken as the
        // LAT name, just as PORT wins for the inputs.
        Object[] ctsValues = this.pinMapper.getPinSettings(gsmCtsPinKey).values().toArray();
        String ctsLat = "", ctsTris = "";
        for (int i = 0; i < ctsValues.length; i++) {
            if (ctsValues[i].toString().contains("LAT")) {
                ctsLat = ctsValues[i].toString();
            } else if (ctsValues[i].toString().contains("TRIS")) {
                ctsTris = ctsValues[i].toString();
            }
        }

        Object[] resetValues = this.pinMapper.getPinSettings(gsmResetPinKey).values().toArray();
        String resetLat = "", resetTris = "";
        for (int i = 0; i < resetValues.length; i++) {
            if (resetValues[i].toString().contains("LAT")) {
                resetLat = resetValues[i].toString();
            } else if (resetValues[i].toString().contains("TRIS")) {
                resetTris = resetValues[i].toString();
            }
        }

        // These ten item names are what the generated templates receive, so renaming one here
        // means renaming it wherever it is read.
        generator.addItem("GSM_RTS_PORT", rtsPort);
        generator.addItem("GSM_RTS_TRIS", rtsTris);

        generator.addItem("GSM_Power_PORT", powerPort);
        generator.addItem("GSM_Power_TRIS", powerTris);

        generator.addItem("GSM_GP2_PORT", gp2Port);
        generator.addItem("GSM_GP2_TRIS", gp2Tris);

        generator.addItem("GSM_CTS_LAT", ctsLat);
        generator.addItem("GSM_CTS_TRIS", ctsTris);

        generator.addItem("GSM_Reset_LAT", resetLat);
        generator.addItem("GSM_Reset_TRIS", resetTris);

        // The generator's items, including its file list, come before the base controller's items
        // in the returned list.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    /**
     * Returns a new empty map on each call, so this click adds no include files; getInitializers
     * does the same for initializers.
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;

    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    /**
     * Starts from the base notifications and appends to that same list. CTS, RTS, Power and GP2
     * each add an INFO notice only when the key is stored, has a value and that value is
     * non-empty. For example, assigning any pin to GP2 adds one notice naming the module.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        
        //these are the warnings that indicate some pins are not used
        // by this module example code.
        // issue this warnings in case the pins are assigned (even by accident)
        if (this.tokenStore.hasKey(this.gsmCtsPinKey) && this.tokenStore.hasValue(this.gsmCtsPinKey)) {
            if (!this.tokenStore.getValue(this.gsmCtsPinKey).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this,
                        "CTS pin is currently not used by " + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        //these are the warnings that indicate some pins are not used
        // by this module example code.
        // issue this warnings in case the pins are assigned (even by accident)
        if (this.tokenStore.hasKey(this.gsmRtsPinKey) && this.tokenStore.hasValue(this.gsmRtsPinKey)) {
            if (!this.tokenStore.getValue(this.gsmRtsPinKey).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this,
                        "RTS pin is currently not used by " + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        //this is the error that indicates that a pin wasn't selected (when needed)
        //issue this error in case the pin is not assigned
        if (this.tokenStore.hasKey(this.gsmResetPinKey) && this.tokenStore.hasValue(this.gsmResetPinKey)) {
            // This test is the reverse of the others: it adds a SEVERE notice when a stored value
            // exists and equals the empty string. A key with no value at all adds no notice here.
            if (this.tokenStore.getValue(this.gsmResetPinKey).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this,
                        "HwReset Pin for GSM is required.%nPlease select from: " + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("SEVERE");
                statusList.add(moduleAlert);
            }
        }

        //these are the warnings that indicate some pins are not used
        // by this module example code.
        // issue this warnings in case the pins are assigned (even by accident)
        if (this.tokenStore.hasKey(this.gsmPowerPinKey) && this.tokenStore.hasValue(this.gsmPowerPinKey)) {
            if (!this.tokenStore.getValue(this.gsmPowerPinKey).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this,
                        "Power pin is currently not used by " + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        //these are the warnings that indicate some pins are not used
        // by this module example code.
        // issue this warnings in case the pins are assigned (even by accident)
        if (this.tokenStore.hasKey(this.gsmGP2PinKey) && this.tokenStore.hasValue(this.gsmGP2PinKey)) {
            if (!this.tokenStore.getValue(this.gsmGP2PinKey).equals("")) {
                ANotification moduleAlert = new NotificationAlert(this,
                        "GP2 pin is currently not used by " + this.getModule().getName() + " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        return statusList;
    }

    /**
     * Both module hooks only delegate to the base controller and add no GSM-specific behaviour.
     */
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

}
