package com.microchip.mikrobus.ADC2;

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

/**
 * This class defines how the controller uses the other click connectivity and example classes to manage the tokens and etc.
 *
 */
public class ADC2Controller extends MIKROBASEController 
{   
    private final String SPI_CONFIGURATION_NAME = "ADC2";
    
    public ADC2Controller() 
    {
        ClickCapabilities.put("SPI",true);
        ClickConfiguration.put("SPI",true);
        // Passed as strings and not checked here. This click uses "END" and "250", where ADC uses
        // "MIDDLE" and "125".
        this.setSpiConfiguration(SPI_CONFIGURATION_NAME,"MODE0","END","250");
        this.setInfoDescriptionText("ADC 2 click carries MCP3551/3, which is a 22-bit ADC with  \n" +
			"automatic internal offset and gain calibration. This high  \n" + 
			"precision analog-to-digital converter has total unadjusted   \n" + 
			"error of less than 10 ppm, and low-output noise of 2.5 µV    \n" +
			"RMS.");
        this.setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/adc-2");
        this.setInfoBoardImageStream(ADC2Controller.class.getResourceAsStream("clickADC2.png"));
    }

    @Override
    protected void createCustomKeys()
    {       
        super.createCustomKeys();
        
        // Must hold the same name given to setSpiConfiguration above.
        this.tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
    }
    
    @Override
    protected void load()
    {
        // This is called when the loaded. The controller can override this to run initialization functions 
        // etc. that are required when the plugin is loaded.  Common use cases can be to assign 
        // driver's custom key tokens as well as other global tokens etc.
        super.load();
    }
    
    @Override
    protected void reloaded()
    {
        // This is called when the plugin is reloaded. Plugins are reloaded when the user updates 
        // the plugin within the MCC ecosystem.  The controller can override this to run any 
        // re-initialization functions that are required when the plugin is reloaded.
        super.reloaded();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() 
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        

        // Create the ADC driver generation items for the select property
        ADC2Generator generator = new ADC2Generator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());        

        listOfItemsToGenerate.addAll(generator.getItems());
        
        // Create the generatable items
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;
    }
   
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();
        
	includeFiles.put("ADC2.h", 500);
        
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }
    
    @Override
    protected void moduleLoaded(IModuleController controller) 
    {
        super.moduleLoaded(controller);           
    } 

    @Override
    protected void moduleUnloaded(IModuleController controller) 
    {
        super.moduleUnloaded(controller);            
    }
}
