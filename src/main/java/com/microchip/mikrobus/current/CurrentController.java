/*
 * Sets up the current-sensing click as an SPI-only click with a default SPI configuration and
 * info-page content. It declares custom tokens for shunt resistance, contact resistance, voltage
 * reference and gain. At generation time it converts these into integer milliohm and microvolt
 * items and hands them to CurrentGenerator together with the inherited properties. It declares
 * current.h as the only include file and has no initializers. The other overrides only delegate to
 * the base class.
 */
package com.microchip.mikrobus.current;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CurrentController extends MIKROBASEController {

    
    /**
     * These hold the keys returned by addCustomKey in createCustomKeys; getGeneratableItems reads
     * them, so it relies on createCustomKeys having run first.
     */
    protected CustomKey RshuntSelect;
    protected CustomKey RcontactsValue; 
    protected CustomKey VrefSelect;
    protected CustomKey GainSelect;   
    
    /**
     * Serves both as the click name of the default SPI configuration and as the default of the
     * spi_configuration token.
     */
    private final String SPI_CONFIGURATION_NAME = "Current";
    
    protected ITokenKey enableModule; 
    
    public CurrentController() {
        super();
      ClickConfiguration.put("SPI", true); //supports SPI
      ClickCapabilities.put("SPI", true);  //only SPI routable
            
      //create a default spi configuration on this module load
      setSpiConfiguration(
                            SPI_CONFIGURATION_NAME,            //Click name
                            "MODE0",                           //SPI mode   
                            "END",
                            "10");                            //Speed
      // The text has embedded line breaks after each fragment.
      setInfoDescriptionText(
            "Current Click is an add-on board used for measurement of  \n"
                    + "electric current. It features INA196 current shunt  \n"
                    + "monitor, MCP3201 12-bit ADC, MAX6106 voltage   \n"
                    + "reference as well as two screw terminals.");
      setInfoPageLink("https://shop.mikroe.com/click/sensors/current");  
      setInfoBoardImageStream(CurrentController.class.getResourceAsStream("clickCurrent.png")); 
    }
    
    /*
     * Creates the custom tokens of this click.
     */
    @Override
    protected void createCustomKeys(){
        // The base keys are created before this click's own keys are added.
        super.createCustomKeys();
        
        //Config Name
        tokenKeys.addCustomKey("spi_configuration",SPI_CONFIGURATION_NAME);
        
        // The default is 0.05, with 0.2, 1 and 10 as further options; getGeneratableItems
        // multiplies the choice by 1000 for RshuntmOhm.
        RshuntSelect = tokenKeys.addCustomKey("RshuntSelect", "0.05");
        tokenKeys.addCustomOptionKey("RshuntSelect","0.2");
        tokenKeys.addCustomOptionKey("RshuntSelect","1");
        tokenKeys.addCustomOptionKey("RshuntSelect","10");
        
        // Free-text value with default 0; getGeneratableItems tolerates non-numeric input here.
        RcontactsValue = tokenKeys.addCustomKey("RcontactsValue","0");
        
        // No options are added, so only the default 2.048 is offered by this code.
        VrefSelect = tokenKeys.addCustomKey("VrefSelect","2.048");
        
         
        // Passed to generation as its raw string, without parsing.
        GainSelect = tokenKeys.addCustomKey("GainSelect","20");
        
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
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        CurrentGenerator generator = new CurrentGenerator();
        generator.setModule(getModule());
               
        // This parse is not guarded, unlike the one for RcontactsValue, so a non-numeric value
        // makes Float.parseFloat throw out of this method; for example, "0.05" gives 50.0 and
        // later rounds to 50.
        String Rshunt = tokenKeys.getValueForCustomKeyByKey(RshuntSelect);
        float RshuntmOhm = Float.parseFloat(Rshunt)*1000;
        
        String Rcontacts = tokenKeys.getValueForCustomKeyByKey(RcontactsValue);
        float RcontactsmOhm;
        // Input such as "abc" throws NumberFormatException and falls back to 0, so generation
        // still proceeds.
        try {
            RcontactsmOhm = Float.parseFloat(Rcontacts)*1000;
        } catch (NumberFormatException e) {
            RcontactsmOhm = 0;
        }
        
        String Vref = tokenKeys.getValueForCustomKeyByKey(VrefSelect);
        // "2.048" gives about 2048000.1 as a float, and rounding later yields 2048000.
        float VrefuV = Float.parseFloat(Vref)*1000000;
        
        String Gain = tokenKeys.getValueForCustomKeyByKey(GainSelect);

        generator.addItems(super.getProperties());

        // Math.round on a float returns an int, which strips float error such as 2048000.1 and
        // clamps any value above Integer.MAX_VALUE.
        generator.addItem("RshuntmOhm", String.valueOf(Math.round(RshuntmOhm)));
        generator.addItem("RcontactsmOhm", String.valueOf(Math.round(RcontactsmOhm)));
        generator.addItem("VrefuV", String.valueOf(Math.round(VrefuV)));
        generator.addItem("Gain", String.valueOf(Gain));

        // The generator's files are taken only after all four computed items are added, then the
        // base items follow.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return (listOfItemsToGenerate);
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();

        includeFiles.put("current.h", 500);

        return (includeFiles);
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // Returns an empty map, so this click registers no initializer.
        Map<String, Integer> initializers = new HashMap<>();
        
        return (initializers);
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
      List<ANotification> statusList = super.validate(transaction);
      
      return statusList;
    }
   
    /*
     * Called when a module managed by this controller is loaded.
     * @param controller - the controller of the loaded module
     */
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }
    
    
    /*
     * Called when a module managed by this controller is unloaded.
     * @param controller - the controller of the unloaded module
     */
    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
    
}
