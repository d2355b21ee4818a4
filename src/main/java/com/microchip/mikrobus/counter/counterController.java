/*
 * Sets up the counter click as an SPI-only click with a default SPI configuration and info-page
 * content. At code generation it passes the inherited properties to a fresh counterGenerator and
 * returns that generator's files ahead of the base items. It also declares counter.h as the only
 * include file and COUNTER_initialize as the only initializer. It adds no tokens and no checks of
 * its own.
 */
package com.microchip.mikrobus.counter;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class counterController extends MIKROBASEController {

    
    protected ITokenKey counterCustomKey;
    protected ITokenKey enableModule;    
    
    /**
     * Used as the click name when the default SPI configuration is registered in the constructor.
     */
    private final String SPI_CONFIGURATION_NAME = "COUNTER_CLICK";
    
    public counterController() {
      ClickConfiguration.put("SPI", true); //supports SPI
      ClickCapabilities.put("SPI", true);  //only SPI routable
            
      setSpiConfiguration(
                            SPI_CONFIGURATION_NAME,            //Click name
                            "MODE0",                           //SPI mode   
                            "MIDDLE",
                            "125");                            //Speed
      setInfoDescriptionText(
            "Counter click carries an LS7366R 32-bit quadrature counter. The top of the board has a pinout for interfacing with incremental encoders.");
      setInfoPageLink("https://shop.mikroe.com/click/hmi/counter");  
      // Class.getResourceAsStream returns null if counter.jpg is not packaged beside this class.
      setInfoBoardImageStream(counterController.class.getResourceAsStream("counter.jpg")); 
      setExampleDescription(
            "This example shows how to initialize the click in 4-byte mode and read the current count");
    }
    
    
    @Override
    protected void createCustomKeys(){
        super.createCustomKeys();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // A new generator is built on every call, so no generation state carries over between
        // runs.
        counterGenerator generator = new counterGenerator();
        generator.setModule(getModule());
        
        // The inherited properties go to the generator before its file list is taken, so the list
        // is built after the properties are in place.
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());

        // The click's own files come first in the returned list, followed by the base controller's
        // items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return (listOfItemsToGenerate);
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new map is built per call and holds only counter.h.
        Map<String, Integer> includeFiles = new HashMap<>();

        includeFiles.put("counter.h", 500);

        return (includeFiles);
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // COUNTER_initialize is the only initializer listed, with the same weight as the include
        // file.
        initializers.put("COUNTER_initialize", 500);
        
        return (initializers);
    }


    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
      // No click-specific checks are added; the inherited notifications are returned unchanged.
      List<ANotification> statusList = super.validate(transaction);
      
      return statusList;
    }
 
}
