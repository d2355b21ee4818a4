/*
 * Sets up code generation for the RFID reader board over SPI with delays. It gives the base class
 * its SPI settings and registers four GPIO pin keys, three outputs and one input, on load and
 * reload. When files are produced, it passes each pin's settings to a fresh generator. Validation
 * adds a severe alert for each of those pins whose stored value exists but is an empty string. The
 * returned list puts this board's files before the base controller's.
 */
package com.microchip.mikrobus.RFid;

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

public class RFidController extends MIKROBASEController {

    /**
     * Pin keys are created empty in createCustomKeys and registered with the pin mapper in load
     * and reloaded. validate reads their stored values.
     */
    protected ITokenKey rfidINTOPinKey;
    protected ITokenKey rfidSSI1PinKey;
    protected ITokenKey rfidSSI0PinKey;
    protected ITokenKey rfidINTIPinKey;

    public RFidController() {

        // SPI and DELAY flags go into both configuration and capability. The info text notes that
        // the generated code supports SPI only.
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
        setSpiConfiguration("rfID", "MODE0", "MIDDLE", "250");
        setInfoDescriptionText("RFid click features CR95HF 13.56 MHz contactless \n" +
                "transceiver as well as trace antenna. The click is designed \n" +
                "to run on a 3.3V power supply only. It communicates with \n" +
                "the target MCU via mikroBUS™ UART (TX, RX), SPI \n" +
                "(MISO, MOSI, SCK, CS) INT, RST, PWM and AN lines. \n\n\n" +
                " This click generated code supports SPI ONLY.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/rfid");
        setInfoBoardImageStream(RFidController.class.getResourceAsStream("clickRFid.png"));
        setExampleDescription("This example demonstrates basic communication and setup for CR95HF device.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // All four keys start as the empty string, which is the value validate treats as an
        // unassigned pin.
        rfidSSI1PinKey = this.tokenKeys.addCustomKey("RFid_SSI1PinKey", "");
        rfidSSI0PinKey = this.tokenKeys.addCustomKey("RFid_SSI0PinKey", "");
        rfidINTIPinKey = this.tokenKeys.addCustomKey("RFid_INTIPinKey", "");
        rfidINTOPinKey = this.tokenKeys.addCustomKey("RFid_INTOPinKey", "");
    }

    @Override
    protected void load() {
        super.load();
        // SSI_1, SSI_0 and INT_I are driven as digital outputs, and INT_O is read as a digital
        // input.
        pinMapper.addGPIOPin("SSI_1", rfidSSI1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("SSI_0", rfidSSI0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT_I", rfidINTIPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT_O", rfidINTOPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the four registrations from load for the reload path, so the two lists must be
        // kept identical.
        pinMapper.addGPIOPin("SSI_1", rfidSSI1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("SSI_0", rfidSSI0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT_I", rfidINTIPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT_O", rfidINTOPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        RFidGenerator generator;
        generator = new RFidGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Each pin's whole settings object is passed on as is, not split into PORT and TRIS
        // strings the way the proximity controller does it.
        generator.addItem("rfidSSI1PinSetting", pinMapper.getPinSettings(rfidSSI1PinKey));
        generator.addItem("rfidSSI0PinSetting", pinMapper.getPinSettings(rfidSSI0PinKey));
        generator.addItem("rfidINTIPinSetting", pinMapper.getPinSettings(rfidINTIPinKey));
        generator.addItem("rfidINTOPinSetting", pinMapper.getPinSettings(rfidINTOPinKey));
        listOfItemsToGenerate.addAll(generator.getItems());
        // Board files come first, then the base controller's.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }


    @Override
    public Map<String, Integer> getIncludeFiles() {
        // The header named here is the one RFidGenerator writes out as RFID_driver.h.
        Map<String, Integer> includeFiles = new HashMap<>();
        //Add include files to be included in the project. Specify the include file and the priority.
        includeFiles.put("RFID_driver.h", 500);
        return includeFiles;
    }


    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        //Add initializers to be called during initialization. Specify the
        //initializer and provide the priority value.
        initializers.put("RFID_SpiStartUpSequence", 500);
        return initializers;
    }


    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base notifications and appends one per unset pin.
        List<ANotification> statusList = super.validate(transaction);

        // An alert is raised only when the key exists, holds a value, and that value cast to
        // String is exactly "". A key with no value at all raises nothing. For example, an SSI 1
        // value of "" gives a SEVERE alert that points to this module's pin grid.
        if ((tokenStore.hasKey(rfidSSI1PinKey)) &&
                (tokenStore.hasValue(rfidSSI1PinKey)) &&
                ((String) tokenStore.getValue(rfidSSI1PinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "SSI 1 Pin for RFid is required.%nPlease select from: " +
                    getModule().getName() + " Pin Manager Grid.");
            // SEVERE is set through the alert's type property rather than the constructor.
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }

        // Same test, for SSI 0. Each pin is checked on its own, so one pass can add up to four
        // alerts.
        if ((tokenStore.hasKey(rfidSSI0PinKey)) &&
                (tokenStore.hasValue(rfidSSI0PinKey)) &&
                ((String) tokenStore.getValue(rfidSSI0PinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "SSI 0 Pin for RFid is required.%nPlease select from: " +
                    getModule().getName() + " Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }

        // Same test, for INT I.
        if ((tokenStore.hasKey(rfidINTIPinKey)) &&
                (tokenStore.hasValue(rfidINTIPinKey)) &&
                ((String) tokenStore.getValue(rfidINTIPinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "INT I Pin for RFid is required.%nPlease select from: " +
                    getModule().getName() + " Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }

        // Same test, for INT O, the only input pin.
        if ((tokenStore.hasKey(rfidINTOPinKey)) &&
                (tokenStore.hasValue(rfidINTOPinKey)) &&
                ((String) tokenStore.getValue(rfidINTOPinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "INT O Pin for RFid is required.%nPlease select from: " +
                    getModule().getName() + " Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }

        // Returns the base list with any pin alerts appended.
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
