/*
 * Configures the LightRanger click: it declares I2C capability, enables I2C and INT, and sets the
 * info text, link, board image and example description. It adds an "EN" digital output pin tied to
 * the custom key LrEnableKey. That same key supplies the pin settings handed to the generator, and
 * validate uses it to warn when no Enable pin is chosen. The pin mapping in load and reloaded
 * relies on LrEnableKey having been set by createCustomKeys.
 */
package com.microchip.mikrobus.LightRanger;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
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

public class LightRangerController extends MIKROBASEController {

	protected ITokenKey enableModule;
	protected ITokenKey LrEnableKey;

	public LightRangerController() {
		
        ClickCapabilities.put("I2C", true);

        ClickConfiguration.put("I2C", true);
		ClickConfiguration.put("INT", true);
		
		setInfoDescriptionText("LightRanger click is a proximity sensor carrying ST’s VL6180X IC. This chip is based on ST’s patented FlightSense technology: the sensor — consisting of an IR emitter, ambient light sensor, and range sensor — calculates distance by measuring the time it takes for a photon to travel to the nearest object and back (Time of Flight).");
		setInfoPageLink("https://shop.mikroe.com/lightranger-click");
		// The image is looked up relative to this class's package.
		setInfoBoardImageStream(LightRangerController.class.getResourceAsStream(
				"lightranger-click-thickbox_default-1.jpg"));
		setExampleDescription("Reads range data");
		
	}
	
	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();

        // Creates the key with an empty string value; pin mapping, code generation and validation
        // all refer to this one key.
        LrEnableKey = tokenKeys.addCustomKey("LrEnableKey", "");
	}
	
	@Override
	protected void load() {
		super.load();
		// Maps the pin labelled "EN" as a digital output bound to LrEnableKey.
		pinMapper.addGPIOPin("EN", LrEnableKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	protected void reloaded() {
		super.reloaded();
		// Repeats the mapping from load so a reloaded module also has the EN pin.
		pinMapper.addGPIOPin("EN", LrEnableKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		// Generator items come before the parent's items in the returned list.
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		LightRangerGenerator generator = new LightRangerGenerator();
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		// The EN pin settings are passed under the name "ENPinSettings", next to the base
		// properties added just before.
		generator.addItem("ENPinSettings", pinMapper.getPinSettings(LrEnableKey));
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());

		return listOfItemsToGenerate;
	}

    @Override
    public Map<String, Integer> getIncludeFiles() {

    	// A new map is built on each call, holding only the LightRanger header.
    	Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("LightRanger.h", 500);
        return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
        // A new map is built on each call with the single initializer name "LR_Initialize".
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("LR_Initialize", 500);
        return initializers;
	}
	
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		// Appends to the parent's list, so the base warnings are kept alongside the Enable-pin
		// warning.
		List<ANotification> statusList = super.validate(transaction);
		if (shouldCreateWarningForPin(LrEnableKey)) {
			createWarning(statusList, "Select an Enable pin for the Light Ranger Click");
		}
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
