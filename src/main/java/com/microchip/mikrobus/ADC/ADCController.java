package com.microchip.mikrobus.ADC;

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

/**
 * This class defines how the controller uses the other click connectivity and example classes to manage the tokens and etc.
 *
 */
public class ADCController extends MIKROBASEController 
{  
    protected ITokenKey ADCCustomKey;
    protected CustomKey ch0ModeSelect;
    protected CustomKey ch1ModeSelect;
    protected CustomKey ch2ModeSelect;
    protected CustomKey ch3ModeSelect;
    /**
     * This name is used twice, by setSpiConfiguration and by the "spi_configuration" custom key.
     * Change both together or they will not match.
     */
    private final String SPI_CONFIGURATION_NAME = "ADC_CLICK";
    
    public ADCController() {
        ClickCapabilities.put("SPI",true);
        ClickConfiguration.put("SPI", true);
        // The mode, sample and rate arguments are passed as strings and are not checked here.
        this.setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
        this.setInfoDescriptionText("ADC Click is an accessory board in mikroBUS form factor. It includes a 12-bit Analog-to-Digital Converter (ADC) " +
            "MCP3204 that features 50k samples/second, 4 input channels and low-power consumption (500nA typical standby, 2µA max).");
        this.setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/adc");
        this.setInfoBoardImageStream(ADCController.class.getResourceAsStream("adc_board.jpg"));
        this.setExampleDescription("This example shows a basic way of reading the conversion "
            + "result from one of the click's channels. Set Channel 0 to Single-"
            + "Input mode and feed a signal to CH0.");
    }

    @Override
    protected void createCustomKeys()
    {       
        
        // Called first so the base keys exist before this click adds its own.
        super.createCustomKeys();
        
        this.tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        
        // Create custom keys here
        ch0ModeSelect 	= this.tokenKeys.addCustomKey("ch0ModeSelect", "Single");
        this.tokenKeys.addCustomOptionKey("ch0ModeSelect", "Differential");
        
        ch1ModeSelect 	= this.tokenKeys.addCustomKey("ch1ModeSelect", "Single");
        this.tokenKeys.addCustomOptionKey("ch1ModeSelect", "Differential");
        
        ch2ModeSelect 	= this.tokenKeys.addCustomKey("ch2ModeSelect", "Single");
        this.tokenKeys.addCustomOptionKey("ch2ModeSelect", "Differential");
        
        ch3ModeSelect 	= this.tokenKeys.addCustomKey("ch3ModeSelect", "Single");
        this.tokenKeys.addCustomOptionKey("ch3ModeSelect", "Differential");
        
        ADCCustomKey = this.tokenKeys.addCustomKey("ADC_CustomKeyName", "InitialValue");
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
    protected void reload()
    {
        // This is called when the plugin is reloaded. Plugins are reloaded when the user updates
        // the plugin within the MCC ecosystem.  During a reload the controller can override this
        // to execute any pre-release code that needs to be wrapped up prior to the new plugin
        // is created and reloaded
        super.reload();
    }
    
    @Override
    protected void unload()
    {
        // This is called when the plugin is unloaded.  Plugins are unloaded when 
        // the user closes the MCC ecosystem.  The controller can override this 
        // to execute any functionality that would be important to execute 
        // prior to the plugin being unloaded.
        super.unload();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() 
    {
        // Click-specific items are added before the base controller's items, so they come first in
        // the returned list.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        // Create ADC generation items for the controller
        ADCGenerator generator = new ADCGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        
        // Any value other than "Single" (case ignored) becomes "DIFF". The generator only ever
        // sees the upper-case tokens SINGLE or DIFF.
        String ch0Mode = tokenKeys.getValueForCustomKeyByKey(ch0ModeSelect).equalsIgnoreCase("Single") ? "SINGLE" : "DIFF";
	String ch1Mode = tokenKeys.getValueForCustomKeyByKey(ch1ModeSelect).equalsIgnoreCase("Single") ? "SINGLE" : "DIFF";
	String ch2Mode = tokenKeys.getValueForCustomKeyByKey(ch2ModeSelect).equalsIgnoreCase("Single") ? "SINGLE" : "DIFF";
	String ch3Mode = tokenKeys.getValueForCustomKeyByKey(ch3ModeSelect).equalsIgnoreCase("Single") ? "SINGLE" : "DIFF";
        // Item names repeat the custom key names, so renaming a key means renaming the item here
        // too.
        generator.addItem("ch0ModeSelect", ch0Mode);
        generator.addItem("ch1ModeSelect", ch1Mode);
        generator.addItem("ch2ModeSelect", ch2Mode);
        generator.addItem("ch3ModeSelect", ch3Mode);
        
        listOfItemsToGenerate.addAll(generator.getItems());
        
        // Create the generatable items
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;  
    }
   
    @Override
	protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Notifications from the base class are kept, and this click's checks only append to that
        // list.
        List<ANotification> statusList = super.validate(transaction);
        
        if(tokenStore.hasKey(ADCCustomKey) && tokenStore.hasValue(ADCCustomKey) && ((String)tokenStore.getValue(ADCCustomKey)).equalsIgnoreCase("NewValue"))
        {
    	    ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
    	    moduleAlert.propertyType().setValue("WARNING");
    	    statusList.add(moduleAlert);
        }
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
