/*
 * Sets up the nRF C click's configuration. It declares SPI use and creates token keys for two GPIO
 * pins, the mode and the pipe addresses. It registers those pins with the pin manager, checks the
 * entries and hands their values to nRFCGenerator. createCustomKeys fills the key fields that
 * load, reloaded, getGeneratableItems and validate all read, so it must run before them. The
 * viewer writes the mode and address tokens, and getGeneratableItems reads them back from
 * tokenStore along with the register names of the pins chosen in the pin grid.
 */
package com.microchip.mikrobus.nRFC;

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

public class nRFCController extends MIKROBASEController {

    /**
     * Keys for the pin-grid selections. They start empty, and validate warns while a key's value
     * stays the empty string.
     */
    protected ITokenKey nRFCPowerUpKey; //PowerUp 
    protected ITokenKey nRFCInterruptKey; //Interrupt
    /**
     * Holds the text of the selected radio button and defaults to "Transmit"; only the exact value
     * "Receive" makes validate require the pipe 1 to 5 addresses.
     */
    protected ITokenKey nRFC_Mode; //Transmit / Receive
    /**
     * One name is passed to setSpiConfiguration and also stored in the spi_configuration token, so
     * both refer to the same SPI setup.
     */
    private final String SPI_CONFIGURATION_NAME = "nRFC";

    /**
     * Pipe 0 address, one key per byte field; the viewer accepts at most two hex digits in each.
     */
    protected ITokenKey nRFC_addr_p0_1;
    protected ITokenKey nRFC_addr_p0_2;
    protected ITokenKey nRFC_addr_p0_3;
    protected ITokenKey nRFC_addr_p0_4;
    protected ITokenKey nRFC_addr_p0_5;

    /**
     * Pipe 1 address in five byte fields; the viewer also shows the first four as the leading
     * bytes of pipes 2 to 5.
     */
    protected ITokenKey nRFC_addr_p1_1;
    protected ITokenKey nRFC_addr_p1_2;
    protected ITokenKey nRFC_addr_p1_3;
    protected ITokenKey nRFC_addr_p1_4;
    protected ITokenKey nRFC_addr_p1_5;

    /**
     * Pipes 2 to 5 keep one byte field each; their other bytes come from pipe 1.
     */
    protected ITokenKey nRFC_addr_p2;
    protected ITokenKey nRFC_addr_p3;
    protected ITokenKey nRFC_addr_p4;
    protected ITokenKey nRFC_addr_p5;

    public nRFCController() {
        
        //Check if module requires/supports SPI, UART, I2C
        ClickCapabilities.put("SPI", true);
        
        ClickConfiguration.put("SPI", true);
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "10000");
        setInfoDescriptionText("nRF C Click is an add-on board in mikroBUS form factor. It features Nordic nRF24L01P 2.4 GHz transceiver module with an embedded baseband protocol engine as well as 2.4 GHz SMD chip antenna.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/nrf-c");
        setInfoBoardImageStream(nRFCController.class.getResourceAsStream("nrf-c-thickbox_default-1.jpg"));
        setExampleDescription("This example shows basic transmission/receiving");
    }

    @Override
    protected void createCustomKeys() {
        // The base keys are created first. Then this click's keys are added, each with an empty
        // default except the SPI name and the mode.
        super.createCustomKeys();

        //Add Pinmapper Keys
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        // These pin keys go to addGPIOPin in load and reloaded and are looked up again in
        // getGeneratableItems and validate.
        nRFCPowerUpKey = tokenKeys.addCustomKey("nRFC_PowerUpKey", "");
        nRFCInterruptKey = tokenKeys.addCustomKey("nRFC_InterruptKey", "");
        nRFC_Mode = tokenKeys.addCustomKey("nRFC_ModeKey", "Transmit");

        // Each key name must equal a string in the viewer's @MCCCustomToken annotations, or that
        // text field is not tied to the key.
        nRFC_addr_p0_1 = tokenKeys.addCustomKey("nRFC_addr_p0_1_key", "");
        nRFC_addr_p0_2 = tokenKeys.addCustomKey("nRFC_addr_p0_2_key", "");
        nRFC_addr_p0_3 = tokenKeys.addCustomKey("nRFC_addr_p0_3_key", "");
        nRFC_addr_p0_4 = tokenKeys.addCustomKey("nRFC_addr_p0_4_key", "");
        nRFC_addr_p0_5 = tokenKeys.addCustomKey("nRFC_addr_p0_5_key", "");

        nRFC_addr_p1_1 = tokenKeys.addCustomKey("nRFC_addr_p1_1_key", "");
        nRFC_addr_p1_2 = tokenKeys.addCustomKey("nRFC_addr_p1_2_key", "");
        nRFC_addr_p1_3 = tokenKeys.addCustomKey("nRFC_addr_p1_3_key", "");
        nRFC_addr_p1_4 = tokenKeys.addCustomKey("nRFC_addr_p1_4_key", "");
        nRFC_addr_p1_5 = tokenKeys.addCustomKey("nRFC_addr_p1_5_key", "");

        nRFC_addr_p2 = tokenKeys.addCustomKey("nRFC_addr_p2_key", "");
        nRFC_addr_p3 = tokenKeys.addCustomKey("nRFC_addr_p3_key", "");
        nRFC_addr_p4 = tokenKeys.addCustomKey("nRFC_addr_p4_key", "");
        nRFC_addr_p5 = tokenKeys.addCustomKey("nRFC_addr_p5_key", "");
    }

    @Override
    protected void load() {
        // After the base load, PowerUp is added as a digital output and Interrupt as a digital
        // input in the pin grid.
        super.load();

        //Add Grid fixed output 
        pinMapper.addGPIOPin("PowerUp", nRFCPowerUpKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Interrupt", nRFCInterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        // Repeats the pin registration from load after the base reload; keep the names, keys and
        // directions the same in both methods.
        super.reloaded();
        //Add Pinmapper Keys
        pinMapper.addGPIOPin("PowerUp", nRFCPowerUpKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Interrupt", nRFCInterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // Collects the template values in a new generator, then returns the generator's files
        // followed by the base controller's items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        nRFCGenerator generator = new nRFCGenerator();
        generator.setModule(getModule());
    
        //Useful for UI Settings
        generator.addItems(super.getProperties());

        // The PowerUp pin's settings are scanned for a value containing LAT and one containing
        // TRIS. A value with both counts as LAT, a later match replaces an earlier one, and no
        // match leaves "".
        Object[] powerUpValues = pinMapper.getPinSettings(nRFCPowerUpKey).values().toArray();
        String powerUpLat = "";
        String powerUpTris = "";
        for (int i = 0; i < powerUpValues.length; i++) {
            if (powerUpValues[i].toString().contains("LAT")) {
                powerUpLat = powerUpValues[i].toString();
            } else if (powerUpValues[i].toString().contains("TRIS")) {
                powerUpTris = powerUpValues[i].toString();
            }
        }

        // Same scan for Interrupt, but a value containing PORT is taken instead of LAT, matching
        // the pin's input direction.
        Object[] interruptValues = pinMapper.getPinSettings(nRFCInterruptKey).values().toArray();
        String interruptPort = "";
        String interruptTris = "";
        for (int i = 0; i < interruptValues.length; i++) {
            if (interruptValues[i].toString().contains("PORT")) {
                interruptPort = interruptValues[i].toString();
            } else if (interruptValues[i].toString().contains("TRIS")) {
                interruptTris = interruptValues[i].toString();
            }
        }

        // The templates receive the pin register strings under these four item names.
        generator.addItem("nRFC_PowerUp_LAT", powerUpLat);
        generator.addItem("nRFC_PowerUp_TRIS", powerUpTris);
        generator.addItem("nRFC_Interrupt_PORT", interruptPort);
        generator.addItem("nRFC_Interrupt_TRIS", interruptTris);
        // The mode and all fourteen address tokens are added under each key's own name, so the
        // item names equal the token key strings.
        for (ITokenKey k : new ITokenKey[]{nRFC_Mode, nRFC_addr_p0_1, nRFC_addr_p0_2, nRFC_addr_p0_3, nRFC_addr_p0_4, nRFC_addr_p0_5, nRFC_addr_p1_1, nRFC_addr_p1_2,
                nRFC_addr_p1_3, nRFC_addr_p1_4, nRFC_addr_p1_5, nRFC_addr_p2, nRFC_addr_p3, nRFC_addr_p4, nRFC_addr_p5}) generator.addItem(k.getName(), tokenStore.getValue(k));

        listOfItemsToGenerate.addAll(generator.getItems());

        // The base controller's items follow this click's files in the returned list.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        // The header path matches the nRFC.h file that nRFCGenerator writes into /nRFCDrivers.
        includeFiles.put("nRFCDrivers/nRFC.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // No initializer entries are contributed; the map is returned empty.
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // The PowerUp warning is raised only when the key exists, has a value and that value is
        // the empty string.
        if (tokenStore.hasKey(nRFCPowerUpKey) && tokenStore.hasValue(nRFCPowerUpKey)) {
            if (((String)tokenStore.getValue(nRFCPowerUpKey)).equals("") || tokenStore.getValue(nRFCPowerUpKey)==null) {
                ANotification moduleAlert = new NotificationAlert(this, "PowerUp Pin for nRF C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                // Each alert's property type is set to WARNING before it is added to the list from
                // the base validation.
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }

        if (tokenStore.hasKey(nRFCInterruptKey) && tokenStore.hasValue(nRFCInterruptKey)) {
            if (((String)tokenStore.getValue(nRFCInterruptKey)).equals("") || tokenStore.getValue(nRFCInterruptKey)==null) {
                ANotification moduleAlert = new NotificationAlert(this, "Interrupt Pin for nRF C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        // Because && binds tighter than ||, this warns when any pipe 0 byte is empty, or when the
        // mode is exactly "Receive" and any pipe 1 to 5 byte is empty. For example, in "Transmit"
        // mode an empty pipe 1 byte alone raises nothing.
        if (((String)tokenStore.getValue(nRFC_addr_p0_1)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p0_2)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p0_3)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p0_4)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p0_5)).equals("")
                || ((String)tokenStore.getValue(nRFC_Mode)).equals("Receive") && (((String)tokenStore.getValue(nRFC_addr_p1_1)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p1_2)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p1_3)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p1_4)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p1_5)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p2)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p3)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p4)).equals("") || ((String)tokenStore.getValue(nRFC_addr_p5)).equals(""))) {
            ANotification moduleAlert = new NotificationAlert(this, "Please fill in all addresses for the "+ getModule().getName() +" module.");
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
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
