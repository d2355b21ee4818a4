package com.microchip.mikrobus.DIGIPOT;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class DigiPotController extends MIKROBASEController{
    // model fields
    protected ITokenKey DigiPotCustomKey;
    protected CustomKey dpValue;
    protected CustomKey dpActValue;
	
	//name of spi configuration that this click uses
    private final String SPI_CONFIGURATION_NAME = "DIGIPOT_CLICK";

    /**
     * SPI is the only capability. The SPI configuration registered here and the spi_configuration
     * key in createCustomKeys both use SPI_CONFIGURATION_NAME, so they cannot drift apart.
     */
    public DigiPotController() {
        // indicate click capabilities
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);
        // SPI: define the default spi configuration name
        // litle, middle or big config
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
        setInfoDescriptionText("DIGIPOT Click is an accessory board in mikroBUS form.It features a single-channel digital potentiometer MCP4161 with 8-bit resolution (256 wiper steps) and industry-standard SPI serial interface.The resistance value of the digital potentiometer goes up to 10 kΩ. It features outstanding AC/DC characteristics and low power consumption.It can be used in audio equipment, servo-motor control, battery charging and control, LCD contrast control, programmable filters etc.");
        setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/digipot");
        setInfoBoardImageStream(DigiPotController.class.getResourceAsStream("digipot_board.jpg"));
        setExampleDescription("This example shows how to initialize the click with the MCC-default resistance value.");
    }
    
    
    @Override
    protected void createCustomKeys() {
        // super call - I2C, SPI or UART depending on default click configuration
        super.createCustomKeys();
        // indicate name of the spi configuration that this click uses
        // if SPI only - important!
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        // add custom keys here
        DigiPotCustomKey = tokenKeys.addCustomKey("DigiPot_CustomKeyName", "InitialValue");
        // Both values are stored as strings. getGeneratableItems parses dpActValue with
        // Integer.valueOf, so it must stay a plain decimal number. The viewer binds its two text
        // fields to these keys by name.
        dpValue = tokenKeys.addCustomKey("dpValue", "5000");		// 5000 - configured value
        dpActValue = tokenKeys.addCustomKey("dpActValue", "5000");	// 5000 - actual value
    }
    
    @Override
    protected void load() {
        super.load();
    }
    
    @Override
    protected void reloaded() {
        super.reloaded();
    }
    
    @Override
    protected void reload() {
        super.reload();
    }
    
    
    @Override
    protected void unload() {
        super.unload();
    }
    
    /**
     * Identifies unique properties of the DigiPot module instance for code generation.
     * 
     * @return List<IGeneratable> which is a list of generation items.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // create list of items to generate
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        //we create the generator and give it the module and its properties
        DigiPotGenerator generator = new DigiPotGenerator();
        // Set the module before calling getItems. The generator's getItems reads
        // module.getController() to decide whether the example files are added.
        generator.setModule(getModule());
        
        //Putting default model properties to Generator
        generator.addItems(super.getProperties());
        
        // Calculate the desired initial value & add the result to the list
        int dpval = Integer.valueOf(tokenKeys.getValueForCustomKeyByKey(dpActValue));
        // The generated code receives the quantised actual value, not the configured one. Parsing
        // and reprinting normalises the text, so "05000" becomes "5000". A non-numeric stored
        // value throws NumberFormatException here.
        generator.addItem("InitDPVal", String.valueOf(dpval));
        
        //Putting this modules properties to the Generator
        listOfItemsToGenerate.addAll(generator.getItems());
        
        //Putting MIKROBASE base class properties to Generator
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;
    }
    
    /**
     * Checks for errors within the module instance.
     *
     * @param transaction Set of token keys.
     * @return A List<ANotification> of messages and errors if any.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // The warning is raised only when DigiPot_CustomKeyName equals "NewValue", ignoring case.
        // Its default "InitialValue" never triggers it.
        List<ANotification> statusList = super.validate(transaction);
        // example - custom space for the custom key
        // notify user with warning that they need to add signal to MCC pin manager
        if (tokenStore.hasKey(DigiPotCustomKey) && tokenStore.hasValue(DigiPotCustomKey)
                && ((String) tokenStore.getValue(DigiPotCustomKey)).equalsIgnoreCase("NewValue")) {
            // example of a new moduleAlert
            ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
            // set severity
            moduleAlert.propertyType().setValue("WARNING");
            // add notification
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
