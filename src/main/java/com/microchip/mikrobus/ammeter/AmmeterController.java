package com.microchip.mikrobus.ammeter;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Controller for the Ammeter click. It declares SPI as both a capability and a required
 * configuration, sets the click's SPI settings and info text, and adds the click's generated files
 * to the base output.
 */
public class AmmeterController extends MIKROBASEController {
    
     //Custom Key
    protected ITokenKey AmmeterCustomKey;
    /**
     * One constant feeds both setSpiConfiguration and the read-only spi_configuration key, so the
     * two names cannot drift apart.
     */
    private final String SPI_CONFIGURATION_NAME = "Ammeter_CLICK";
    
    public AmmeterController() {
        
        super();     
        
        //Specify Click capabilities and requirements; should be 'true' in case controller supports functionality
        
        ClickCapabilities.put("SPI", true);
        
        ClickConfiguration.put("SPI", true);
        
        //Specify SPI configuration here if needed
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
        
        
        setInfoDescriptionText("Ammeter click is a mikroBUS add-on board with circuitry for measuring electric current (both AC and DC).");
        setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/ammeter");
        
        // The image is looked up next to this class. A missing file gives a null stream.
        setInfoBoardImageStream(AmmeterController.class.getResourceAsStream("ammeter_board.jpg"));
        setExampleDescription("This example shows a basic way of reading the measured current from the click.");
    }
    
    @Override
    protected void createCustomKeys() {
        // Base keys are created before the click's own keys are added.
        super.createCustomKeys();

        // Create a read only custom key for the SPI configuration you have specified earlier
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        
        //Create a setting to keep the reference to the new key
        AmmeterCustomKey = tokenKeys.addCustomKey("Ammeter_CustomKeyName", "InitialValue");
        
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
    
    
     /*************************************************************
     *
     * Insert data to generate for the module here
     *
     *************************************************************/
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        // The generator receives the module and all base properties before getItems runs, so its
        // templates can see them.
        AmmeterGenerator generator = new AmmeterGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());

        // Click-specific files come first in the list, then the base controller's items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    
    /*************************************************************
     * Insert any validation that needs to occur here.
     *************************************************************/
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // The key and value checks run first. The String cast and the case-insensitive compare are
        // reached only when a value is present.
        if ( tokenStore.hasKey(AmmeterCustomKey) && tokenStore.hasValue(AmmeterCustomKey) && ((String)tokenStore.getValue(
                AmmeterCustomKey)).equalsIgnoreCase("NewValue"))
        {
            ANotification moduleAlert =  new NotificationAlert(this,"Add Signals");
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
        }
        return statusList;
    }
    
    
    /*************************************************************
     * Methods below are called automatically when certain
     * events occur. Be wise and ensure you do not remove functionality
     * from the super class unless you 100% know what you are doing.
     *************************************************************/

    /*************************************************************
     * A new module (representing a new microcontroller peripheral, e.g, NCO) is added/subtracted
     * to the canvas.
     *
     * @param controller: controller for the new module
     *************************************************************/
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
   }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
}
