package com.microchip.mikrobus.Hydrogen;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HydrogenController extends MIKROBASEController {
    
    //ITokenKey keys for the custom controller elements    
    protected ITokenKey HydrogenCustomKey;
    /**
     * Holds the load resistance entered in the viewer's textSettings field; it is assigned in
     * createCustomKeys.
     */
    protected ITokenKey loadResistance;
    protected ITokenKey enableModule;

    public HydrogenController() {
        
        //populate all the capabilities first
        ClickCapabilities.put("ANOUT", true);
        
        //populate all the configuration options
        ClickConfiguration.put("ANOUT", true);

        // Set the text for the description of the click board.
        setInfoDescriptionText("Hydrogen click carries an MQ-8 sensor for hydrogen (H2).  The gas sensing layer on the sensor unit is made  of tin dioxide (SnO2), which has lower conductivity in clean air. ");
                
        // Set the info page link of the click board.
        setInfoPageLink("https://shop.mikroe.com/click/sensors/hydrogen");
        
        // Set the image of the click board.
        setInfoBoardImageStream(HydrogenController.class.getResourceAsStream("hydrogen-large_default-12x.jpg"));
                
        //description of the example project
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
    }
    
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
        // The token name textSettings must match the @MCCCustomToken on HydrogenViewer's field.
        // The field starts at 5000.
        loadResistance = tokenKeys.addCustomKey("textSettings", "5000");
    }
    
    @Override
    protected void load() {
        super.load();
        //called when a module is loaded, after configuration (if any) is loaded from the stored service
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        //called when a module configuration is reloaded, after configuration (if any) is reloaded from the stored service
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        HydrogenGenerator generator = new HydrogenGenerator();
        // setModule must come before getItems, because HydrogenGenerator.getItems casts the
        // module's controller to decide on the example files.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The load resistance is read from the token store each time files are generated, so the
        // latest value in the viewer reaches the templates as loadResistance.
        generator.addItem("loadResistance", tokenStore.getValue(loadResistance));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {

        // A new empty map is returned without calling the base class, so this click adds no
        // include files.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {

        // Likewise no initializers; the base class's are not merged in.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    /**
     * Validating tokenKey/tokenKeys
     * @param transaction the list of tokenKeys that are validated
     * @return the generated list of notification messages
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Base validation always runs first. Checks for this click would be appended to this list.
        List<ANotification> statusList = super.validate(transaction);
        
        //add controller specific validation here
              
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
        //do something after the module is loaded
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
        //do something after the module is unloaded
    }
    
}
