/*
 * Sets up the BEE click for code generation. The constructor enables SPI, reset and interrupt in
 * both the capability and configuration maps and fills in the info page. createCustomKeys
 * registers a wake pin token and two address tokens. load and reloaded add the WAKE output pin,
 * and unload removes it. getGeneratableItems passes the base properties, wake pin settings and
 * both addresses to a BEEGenerator, then appends the base class items. validate adds a warning
 * while no WAKE pin is chosen.
 */
package com.microchip.mikrobus.BEE;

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

public class BEEController extends MIKROBASEController
{
    /**
     * Wake pin token; it stays null until createCustomKeys runs, and the pin mapper calls in load,
     * reloaded and unload pass it as their key.
     */
    protected ITokenKey BEEWakePinKey;
    protected ITokenKey sourceAddressKey;
    protected ITokenKey destinationAddressKey;
    /**
     * Used only as the first argument to setSpiConfiguration.
     */
    private final String SPI_CONFIGURATION_NAME = "BEE";
    public BEEController()
    {
        super();
        //Make SPI available
        ClickCapabilities.put("SPI", true);
        // Each interface is put into both ClickCapabilities and ClickConfiguration with true;
        // leaving out one entry would make the two maps disagree for that interface.
        ClickConfiguration.put("SPI", true);
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
        //Make Reset available
        ClickCapabilities.put("RESET", true);
        ClickConfiguration.put("RESET", true);
        //Make Interrupt available
        ClickCapabilities.put("INT", true);
        ClickConfiguration.put("INT", true);
        setInfoDescriptionText("BEE click features MRF24J40MA 2.4 GHz IEEE 802.15.4 radio transceiver module from Microchip.\n"
                + "The click is designed to run on 3.3V power supply only.\n"
                + "It communicates with the target microcontroller over an SPI interface.\n"
                + "BEE click is an ideal solution for wireless networks, smart home and building automation, \n"
                + "and other electronic applications that need wireless communication.");

        setInfoPageLink("https://www.mikroe.com/bee-click");
        setInfoBoardImageStream(BEEController.class.getResourceAsStream("clickBEE.png"));
        setExampleDescription("This example demonstrates how to set up the BEE Click.");
    }
    
    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // The wake pin starts with an empty default, while the addresses default to 0x101 and
        // 0x202; the viewer binds its text fields to these two tokens by the same names.
        BEEWakePinKey = tokenKeys.addCustomKey("BEE_WakePinKey", "");
        sourceAddressKey = tokenKeys.addCustomKey("sourceAddress", "0x101");
        destinationAddressKey = tokenKeys.addCustomKey("destinationAddress", "0x202");       
    }
    
    @Override
    protected void load()
    {
        super.load();
        // Registers WAKE as a digital output; reloaded repeats this, and unload removes it by the
        // same key.
        pinMapper.addGPIOPin("WAKE", BEEWakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL); 
    }
    
    @Override
    protected void reloaded()
    {
        super.reloaded();
        // Repeats the registration made in load, so the pin is present after a reload as well.
        pinMapper.addGPIOPin("WAKE", BEEWakePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL); 
    }
    
    @Override
    protected void reload()
    {
        // Only delegates; the pin is handled in reloaded.
        super.reload();
    }
    
    @Override
    protected void unload()
    {
        super.unload();
        // Removes the WAKE pin added by load or reloaded.
        pinMapper.removeGPIOPin(BEEWakePinKey);  
    }
      
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        BEEGenerator generator = new BEEGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());    
        // The item names given here are the keys the templates read.
        generator.addItem("wakePinSettings", pinMapper.getPinSettings(BEEWakePinKey));
        // The addresses are read by token name rather than through the stored keys, so these
        // strings must match the names used in createCustomKeys.
        generator.addItem("sourceAddress", tokenKeys.getValueForCustomKeyByName("sourceAddress"));
        generator.addItem("destinationAddress", tokenKeys.getValueForCustomKeyByName("destinationAddress"));
        // The generator's files come first in the list, followed by the base class items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // A new map is built on each call; its single header is one that BEEGenerator always
        // emits.
        Map<String, Integer> includeFiles = new HashMap<>();
        /*By adding a tuple in the following map, module designer provide a weak linking to the related 
        * include file: key define the name of the include file and integer define the position 
        * when the include will be done in the bigger MCC picture */
        includeFiles.put("DRIVER_BEEClick.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        // BEE_Init is the only initializer entry, with order value 600.
        Map<String, Integer> initializers = new HashMap<>();
        /*By adding a tuple in the following map, module designer provide a weak linking to the related
        * initializer function */
        initializers.put("BEE_Init", 600);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(final Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);
        
        // Base warnings come first; the WAKE warning is appended only when
        // shouldCreateWarningForPin reports one is needed.
        if (shouldCreateWarningForPin(BEEWakePinKey))
            createWarning(statusList,"Select WAKE pin");
        return statusList;
    }
}
