package com.microchip.mikrobus.TOUCHKEY4;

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

/**
 * Controller for the TOUCHKEY4 click. It adds no custom keys, so only base properties reach the
 * templates.
 */
public class TOUCHKEY4Controller extends MIKROBASEController {

	/**
	 * Only I2C is requested, in both the capability and configuration maps.
	 */
	public TOUCHKEY4Controller() {
		ClickCapabilities.put("I2C", true);
		ClickConfiguration.put("I2C", true);
        setInfoDescriptionText("Touch Key 4 click is a capacitive touch sensing Click board™, with the advanced "
        		+ "touch/proximity sensor IC."
                + "It has three independently configurable channels and can work in several operating modes, "
                + "including multiple button pattern detection mode, combo mode, press and hold detection mode, "
                + "power button mode, and more. Capacitive touch sensor inputs are protected from false detection, "
                + "which can be caused by the noise and RF interferences, providing a very reliable touch sensing "
                + "functionality. Electrostatic Discharge (ESD) protection up to 8kV ensures that no ESD failures "
                + "will ever occur while interacting with the sensor surface.");
        setInfoPageLink("https://www.mikroe.com/touch-key-4-click");
        setInfoBoardImageStream(
                TOUCHKEY4Controller.class.getResourceAsStream("clickTOUCHKEY4.jpg"));
        setExampleDescription( "This example demonstrates how to set up the TOUCHKEY4 Click.");
}
/**
	 * Get names of include files for this module. Return name of files to be
	 * added as key and priorities as value
	 *
	 * @return Map of files to be included
	 */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        // Must match the header name TOUCHKEY4Generator writes to the project root.
        includeFiles.put("TOUCHKEY4_driver.h", 500);
        return includeFiles;
    }
    
    /**
	 * Get names of initialize functions to be called in the Initializer file for
	 * this module. Return names of calls as key and priorities as value
	 *
	 * @return Map of calls
	 */
	@Override
	public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("TOUCHKEY4_Initialize", 500);
        return initializers;
    }	
	
	/**
	 * This and the lifecycle overrides below only delegate to the base controller.
	 */
	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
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
	
	/**
     * Initialize the items to be generated for this click
     *
     * @return collection of IGeneratable items
     */
    @SuppressWarnings("null")
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        TOUCHKEY4Generator generator = new TOUCHKEY4Generator();
        generator.setModule(this.getModule());
        
        generator.addItems(super.getProperties());
        
        listOfItemsToGenerate.addAll(generator.getItems());
        
        // The generator's files come first, then the base controller's items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
        
    }
	
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = super.validate(transaction);
		return statusList;
	}
}
