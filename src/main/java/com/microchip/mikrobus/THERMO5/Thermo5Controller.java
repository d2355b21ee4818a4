/*
 * Keeps the Thermo5 settings as custom token keys and turns them into code-generation inputs.
 * createCustomKeys adds six on/off keys that default to "disabled", plus an alert key that load
 * and reloaded map to a digital input pin named Interrupt. getGeneratableItems packs the keys into
 * two binary literal strings and passes them, with the pin settings and base properties, to a
 * Thermo5Generator. The include and initializer maps name the generated header and an init call,
 * and validate asks for an Interrupt pin only when example generation is on.
 */
package com.microchip.mikrobus.THERMO5;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Thermo5Controller extends MIKROBASEController {
	/**
	 * Only the exact value "enabled" counts as on in getGeneratableItems. The viewer binds one
	 * checkbox to each of these six keys by the same key name.
	 */
	protected CustomKey Thermo5_Diode0_Key;
	protected CustomKey Thermo5_Diode1_Key;
	protected CustomKey Thermo5_Diode2_Key;
	protected CustomKey Thermo5_Diode3_Key;
	protected CustomKey Thermo5_ExtendedRange_Key;
	protected CustomKey Thermo5_Comparator_Key;
	/**
	 * The pin mapper uses this key for the Interrupt input, and its pin settings become the
	 * "alertPinSettings" generator item.
	 */
	protected ITokenKey Thermo5_Alert_Key;

	public Thermo5Controller() {
		// Marks I2C and DELAY as both configured and supported in the base controller's maps. The
		// remaining setters supply the module's descriptive info.
		ClickConfiguration.put("I2C", true);
		ClickCapabilities.put("I2C", true);
		ClickConfiguration.put("DELAY", true);
		ClickCapabilities.put("DELAY", true);
        setInfoDescriptionText("THERMO 5 click measures temperature in default range of 0°C to 127°C and extended range of -64°C to 191°C with ±1°C accuracy. It carries the EMC1414 temperature sensor. The click is designed to run on a 3.3V power supply. THERMO 5 click communicates with the target microcontroller over I2C interface, with additional functionality provided by the INT pin on the mikroBUS™ line.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/thermo-5");
        setInfoBoardImageStream(Thermo5.class.getResourceAsStream("thermo-5-thickbox_default-1.jpg"));
        setExampleDescription( "This example shows reading the extended temperature range on the internal sensor");
}
	/**
	 * Create custom keys
	 */
	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
		// With every key at its "disabled" default, the config string comes out as 0b00000001 and
		// the mask as 0b1111.
		Thermo5_Diode0_Key = tokenKeys.addCustomKey("Thermo5_Diode0_Key", "disabled");
		Thermo5_Diode1_Key = tokenKeys.addCustomKey("Thermo5_Diode1_Key", "disabled");
		Thermo5_Diode2_Key = tokenKeys.addCustomKey("Thermo5_Diode2_Key", "disabled");
		Thermo5_Diode3_Key = tokenKeys.addCustomKey("Thermo5_Diode3_Key", "disabled");
		Thermo5_ExtendedRange_Key = tokenKeys.addCustomKey("Thermo5_ExtendedRange_Key", "disabled");
		Thermo5_Comparator_Key = tokenKeys.addCustomKey("Thermo5_Comparator_Key", "disabled");
		Thermo5_Alert_Key = tokenKeys.addCustomKey("Thermo5_Alert_Key", "");

	}
	@Override
	protected void load() {
		super.load();
		// Registers the alert key as a digital input named Interrupt. reloaded repeats this, so
		// the mapping exists on both the load path and the reload path.
		pinMapper.addGPIOPin("Interrupt", Thermo5_Alert_Key, FunctionDirection.INPUT, FunctionType.DIGITAL);

	}
	@Override
	protected void reloaded() {
		super.reloaded();
		pinMapper.addGPIOPin("Interrupt", Thermo5_Alert_Key, FunctionDirection.INPUT, FunctionType.DIGITAL);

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
		Thermo5Generator generator = new Thermo5Generator();
		generator.setModule(this.getModule());
		generator.addItems(super.getProperties());
		generator.addItem("alertPinSettings", pinMapper.getPinSettings(Thermo5_Alert_Key));
		// Builds an 8-bit literal, most significant bit first. Bit 5 follows the comparator key,
		// bit 2 the extended-range key, and bit 0 is set when Diode3 is not enabled; every other
		// bit is 0. For example, comparator and extended range enabled with Diode3 disabled give
		// 0b00100101.
		String ConfigString = "0b";
		// Gets one bit per diode, from Diode3 down to Diode0, and each bit is 1 when that diode is
		// not enabled. Enabling only Diode2 and Diode0 gives 0b1010.
		String MaskString = "0b";
		ConfigString += "00";
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Comparator_Key).equals("enabled")){
			ConfigString += "1";
		}
		else{
			ConfigString += "0";
		}
		ConfigString += "00";
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_ExtendedRange_Key).equals("enabled")){
			ConfigString += "1";
		}
		else{
			ConfigString += "0";
		}
		ConfigString += "0";
		// This bit is inverted: an enabled Diode3 clears it, which matches Diode3's mask bit
		// below.
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Diode3_Key).equals("enabled")){
			ConfigString += "0";
		}
		else{
			ConfigString += "1";
		}
			generator.addItem("Thermo5ConfigString", ConfigString);
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Diode3_Key).equals("enabled")){
			MaskString += "0";
		}
		else{
			MaskString += "1";
		}
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Diode2_Key).equals("enabled")){
			MaskString += "0";
		}
		else{
			MaskString += "1";
		}
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Diode1_Key).equals("enabled")){
			MaskString += "0";
		}
		else{
			MaskString += "1";
		}
		if(tokenKeys.getValueForCustomKeyByKey(Thermo5_Diode0_Key).equals("enabled")){
			MaskString += "0";
		}
		else{
			MaskString += "1";
		}
		generator.addItem("Thermo5MaskString", MaskString);
		// The generator's files come first in the list, then the base controller's items.
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
			
	}

		/**
	 * Get names of include files for this module. Return name of files to be
	 * added as key and priorities as value
	 *
	 * @return Map of files to be included
	 */
	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<>();
		// This path is the Thermo5.h that Thermo5Generator writes under /Thermo5Drivers.
		includeFiles.put("Thermo5Drivers/Thermo5.h", 500);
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
		initializers.put("Thermo5_Initialize", 500);
		return initializers;
	}
		/**
	 * Validate the Thermo5
	 *
	 * @param transaction
	 * @return list of status notifications
	 */
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = super.validate(transaction);
		// These ifs have no braces, so they nest. The Interrupt warning is added only when the
		// example key exists, has a value equal to "enabled", and shouldCreateWarningForPin
		// returns true for the alert key.
		if(tokenStore.hasKey(generateExampleKey))
          if(tokenStore.hasValue(generateExampleKey))
			if (tokenKeys.getValueForCustomKeyByKey(generateExampleKey).equals("enabled"))
		if (shouldCreateWarningForPin(Thermo5_Alert_Key))
			createWarning(statusList, "Select an Interrupt pin");
		
		return statusList;
	}
	
	/**
	 * Sent by the dependent controllers that are loaded
	 */
       @Override
        protected void moduleLoaded(IModuleController controller) {
               super.moduleLoaded(controller);
        }

	/**
	 * Sent by the dependent controllers that are unloaded
	 */
        @Override
        protected void moduleUnloaded(IModuleController controller) {
                super.moduleUnloaded(controller);
        }
}
