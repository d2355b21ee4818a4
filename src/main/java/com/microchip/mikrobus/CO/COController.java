/*
 * Controller for the CO click. It marks analog output as both a capability and part of the active
 * configuration, and defines one custom setting, the load resistance. At generation time it passes
 * the base properties and the current load resistance value to a COGenerator, then appends the
 * base class's own generatable items after the generator's files. The loadResistance key is only
 * assigned in createCustomKeys, so that method must have run before getGeneratableItems reads it.
 */
package com.microchip.mikrobus.CO;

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

public class COController extends MIKROBASEController {
        
    protected ITokenKey COCustomKey;
    /**
     * Key for the load resistance setting, created under the name "textSettings". The CO viewer's
     * text field uses that same custom-token name.
     */
    protected ITokenKey loadResistance;
    
    
    public COController()
    {
        // The same "ANOUT" entry is set in both maps: one lists what the click can use, the other
        // what it currently uses.
        ClickCapabilities.put("ANOUT", true); 
        ClickConfiguration.put("ANOUT", true);
        
        setInfoDescriptionText("CO click carries an MQ-7 sensor for Carbon monoxide. The gas sensing layer on the sensor unit is made  of tin dioxide (SnO2), which has lower conductivity in clean air. ");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/co");
        setInfoBoardImageStream(COController.class.getResourceAsStream("co-large_default-12x.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
        
        
    }
    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // The load resistance starts as the text "5000". The viewer attaches a FloatValidator to
        // the field bound to this key.
        loadResistance = tokenKeys.addCustomKey("textSettings", "5000");

    }

    @Override
    protected void load()
    {
        super.load();

    }
    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // Generate the code for the Module
        COGenerator generator = new COGenerator();
        generator.setModule(getModule());
        // add Module properties from base class to generator
        generator.addItems(super.getProperties());        
        // Reads the stored value of the load resistance key and exposes it to the templates under
        // the name loadResistance.
        generator.addItem("loadResistance", tokenStore.getValue(loadResistance));
        listOfItemsToGenerate.addAll(generator.getItems());
       
       // add from base class
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // The CO click requests no include files or initializers, so both maps are returned empty.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    //verify user selections
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No CO-specific checks are added: the result is exactly the base-class validation list.
        List<ANotification> statusList = super.validate(transaction);
        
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
