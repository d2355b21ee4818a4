package com.microchip.mikrobus.GSR;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class GSRController extends MIKROBASEController {
    
    /**
     * Name passed to setSpiConfiguration below to label this click's SPI settings.
     */
    private final String SPI_CONFIGURATION_NAME = "GSR_SPI";
    
    /**
     * SPI is turned on as both a capability and a configuration option, then given its mode,
     * sample and rate settings.
     */
    public GSRController() {
        
        //populate all the capabilities first
        ClickCapabilities.put("SPI", true);
        
        //populate all the configuration options
        ClickConfiguration.put("SPI", true);
                        
        // Set configuration settings for "SPI" communication.
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
               
        // Set the text for the description of the click board.
        setInfoDescriptionText("GSR click can be used to measure the electrodermal activity (EDA) of the human body, also known as the galvanic skin response (GSR). EDA is actually the property of the human body that causes continuous variation in the electrical characteristics of the skin. EDA monitoring is usually combined with the monitoring of the heart rate, respiratory rate, and blood pressure, giving a complete insight into some of the parameters of the autonomous nervous systems of the human body. ");
        
        // Set the info page link of the click board.
        setInfoPageLink("https://www.mikroe.com/gsr-click");
        
        // Set the image of the click board.
        setInfoBoardImageStream(GSRController.class.getResourceAsStream("clickGSR.jpg"));
        
        //description of the example project
        setExampleDescription( "This example demonstrates how to set up the GSR Click.");
        
    }
    
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        //add controller specific keys here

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
    protected void reload() {
        super.reload();
        //called when a module configuration is reloaded, before configuration (if any) is reloaded from the stored service
    }
    
    @Override
    protected void unload() {
        super.unload();
        //called when a module is unloaded, before the configuration is unloaded from the stored service
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // This click's generated files come first in the returned list, and the base controller's
        // items follow them.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        GSRGenerator generator = new GSRGenerator();
        // setModule must come before getItems, because GSRGenerator.getItems reads the module's
        // controller to decide whether the example files are added.
        generator.setModule(getModule());
        // Hands the base controller's properties to the generator so the templates can use them.
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base validation results, so base checks always run; notifications for
        // this click would be appended to this list.
        List<ANotification> statusList = super.validate(transaction);
        
        //add controller specific validation here
        
        return statusList;
    }
}
