/*
 * Configures the EXPAND click: it enables SPI and delay support, adds an RST output pin and an INT
 * input pin, and generates a driver plus an optional example. The RST and INT token keys are
 * created in createCustomKeys and must exist before load or reloaded register them with the pin
 * mapper. unload removes both pins again. validate adds a warning for each pin the base class
 * flags. The driver header and its initialize function are both registered with the value 500.
 */
package com.microchip.mikrobus.expand;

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

public class EXPANDController extends MIKROBASEController
{
   
    /**
     * Token keys for the two pins; they stay null until createCustomKeys runs.
     */
    ITokenKey resetPin, interruptPin;
    
    public EXPANDController()
    {
        super();
        //Define the controller's configuration and capabilities  
        ClickConfiguration.put("SPI", true);
        // Each feature is entered in both the configuration and the capabilities maps kept by the
        // base controller.
        ClickCapabilities.put("SPI", true);
        // SPI settings are passed to the base controller under the EXPAND name.
        setSpiConfiguration("EXPAND", "MODE0", "MIDDLE", "125");
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
        setInfoDescriptionText( "EXPAND Click is an accessory board in mikroBUS form factor. It includes a 16-bit I/O expander MCP23S17 with SPI clock speeds up to 10 MHz for higher throughput applications." );
        setInfoPageLink( "https://shop.mikroe.com/click/interface/expand" );
        setInfoBoardImageStream( com.microchip.mikrobus.expand.EXPANDController.class.getResourceAsStream( "EXPANDBoard.JPG" ) );
        setExampleDescription( "This example writes to GPIOA and GPIOB, reads the values back, and prints them on the serial bus" );
        
        
    }
    /**
     * Adds both pins to the pin mapper and is called from load and from reloaded, so a reloaded
     * module gets its pins back.
     */
    private void loadPins()
    {
       //add your pin setup here
        pinMapper.addGPIOPin("RST", resetPin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT", interruptPin, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }
    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // Keys are named RST and INT, matching the pin names given to the pin mapper.
        resetPin = tokenKeys.addCustomKey("RST", "");
        interruptPin = tokenKeys.addCustomKey("INT", "");
    }
    @Override
    protected void load()
    {
        super.load();
        loadPins();
    }
    
    @Override
    protected void reloaded()
    {
        super.reloaded();
        loadPins();
    }
    
    @Override
    protected void unload()
    {
        super.unload();
        // Removes the same two pins that loadPins added.
        pinMapper.removeGPIOPin(resetPin);
        pinMapper.removeGPIOPin(interruptPin);
    }
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        //add your EXPANDGenerator generator files here.
        EXPANDGenerator generator =  new EXPANDGenerator( );
        // A new generator is built per call with this module and the controller's properties; its
        // files come before the base class's items.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        //add your pins configuration here
        generator.addItem("resetPin", pinMapper.getPinSettings(resetPin));
        generator.addItem("interruptPin", pinMapper.getPinSettings(interruptPin));
      
        return listOfItemsToGenerate;
    }
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();
        // The driver header is listed with the value 500, the same value the initializer below
        // uses.
        includeFiles.put("expand.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("EXPAND_Initialize", 500);
        return initializers;
    }
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);
        // Each pin is checked separately, so both messages can appear in one validation pass.
        if (shouldCreateWarningForPin(resetPin)) 
            createWarning(statusList,"Select a RST Pin" );
        if (shouldCreateWarningForPin(interruptPin)) 
            createWarning(statusList,"Select an INT Pin" );
        return statusList;
    }
}
