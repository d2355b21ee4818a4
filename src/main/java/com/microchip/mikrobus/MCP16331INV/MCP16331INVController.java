/*
 * Configures the MCP16331INV click: it declares SPI and analog-out use, keeps a user-set output
 * voltage and an enable-pin key as tokens, and turns them into template values for code
 * generation. createCustomKeys makes the keys. load or reloaded then registers the EN output pin
 * on the enable key, and unload removes it, so the pin entry exists only while the module is
 * loaded. getGeneratableItems reads the stored voltage text, and validate warns until an enable
 * pin is chosen.
 */
package com.microchip.mikrobus.MCP16331INV;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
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

public class MCP16331INVController extends MIKROBASEController {
	/**
	 * Token key the EN pin is mapped to; it is set in createCustomKeys and used by the pin mapping
	 * in load, reloaded and unload.
	 */
	protected ITokenKey mcp16331invEnKey;
	/**
	 * Holds the output-voltage text, default "-5", which the viewer's VoltageValue field edits
	 * through the same "VoltVal" token name.
	 */
	protected CustomKey VoltVal;

	public MCP16331INVController() {

		ClickCapabilities.put("SPI", true);
		ClickConfiguration.put("SPI", true);
		ClickCapabilities.put("ANOUT", true);
		ClickConfiguration.put("ANOUT", true);


		setSpiConfiguration("MCP4921", "MODE0", "MIDDLE", "125");
		setInfoDescriptionText("MCP16331 INV click works as a buck-boost voltage regulator, a switching regulator topology that combines principles of the buck conversion (step-down) and the boost conversion (step-up). \nA buck converter outputs voltage that is smaller than the input voltage (steps down the input voltage). A boost converter outputs voltage that is greater than the input voltage (steps up the input voltage). By combining these two topologies, MCP16331 INV click is able to output a regulated DC voltage, which can be set in the code, for input voltage both greater and less than the output voltage.\n");
		setInfoPageLink("https://www.mikroe.com/mcp16331-inv-click");
		setInfoBoardImageStream(MCP16331INVController.class.getResourceAsStream("mcp16331inv_board.jpg"));
		setExampleDescription("This example sets and retrieves the output voltage") ;
	}

	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
		this.mcp16331invEnKey = this.tokenKeys.addCustomKey("mcp16331invEnKey", "");
		this.VoltVal = this.tokenKeys.addCustomKey("VoltVal", "-5");
	}

	@Override
	protected void load() {
		super.load();
		// EN is registered as a digital output in both load and reloaded, so the pin entry is
		// present again after a reload; unload removes it.
		this.pinMapper.addGPIOPin("EN", mcp16331invEnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	protected void reloaded() {
		super.reloaded();
		this.pinMapper.addGPIOPin("EN", mcp16331invEnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	protected void reload() {
		super.reload();
	}

	@Override
	protected void unload() {
		super.unload();
		this.pinMapper.removeGPIOPin(mcp16331invEnKey);
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		MCP16331INVGenerator generator = new MCP16331INVGenerator();
		generator.setModule(this.getModule());
		generator.addItems(super.getProperties());
		// Parses the stored text and writes it back in float form, so the default "-5" becomes
		// -5.0 and is passed as "-5.0". Text that is not a number makes Float.valueOf throw
		// NumberFormatException.
		float voltageval = Float.valueOf(this.tokenKeys.getValueForCustomKeyByKey(VoltVal));
		generator.addItem("InitVoltVal", String.valueOf(voltageval));
		generator.addItem("ENPinSettings", this.pinMapper.getPinSettings(mcp16331invEnKey));

		listOfItemsToGenerate.addAll(generator.getItems());
		// This click's own generated files come before those contributed by the base class.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();
		includeFiles.put("MCP16331INV.h", 500);
		includeFiles.put("MCP4921.h", 501);

		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
		Map<String, Integer> initializers = new HashMap<String, Integer>();
		initializers.put("MCP16331INV_Initialize", 500);
		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = new ArrayList<ANotification>();
		if (shouldCreateWarningForPin(this.mcp16331invEnKey)) {
			createWarning(statusList, "Select Enable pin");
		}
		return statusList;
	}
}
