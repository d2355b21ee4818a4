/*
 * Configures the matrix click's controller. The constructor turns on SPI and delay in both the
 * capability and configuration maps and sets up a named SPI configuration, and createCustomKeys
 * exposes that same name as a token key. Code generation builds a fresh generator on each call,
 * gives it the module and properties, and appends the base controller's items after the click's
 * files. Include files and initializers come back as new maps built on each call. The remaining
 * overrides only defer to the superclass.
 */
package com.microchip.mikrobus.LED8X8G;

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

public class LED8X8GController extends MIKROBASEController {
    /**
     * Shared by the constructor's SPI setup and the spi_configuration token key, so both always
     * refer to one configuration name.
     */
    private final String SPI_CONFIGURATION_NAME = "G8X8_CLICK";
	
	public LED8X8GController() {
		ClickCapabilities.put("SPI", true);
		ClickConfiguration.put("SPI", true);
		ClickConfiguration.put("DELAY", true);
		ClickCapabilities.put("DELAY", true);
		// The mode, sample point and speed strings are passed through as given, under the same
		// name that createCustomKeys later publishes.
		setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "1000");
		setInfoDescriptionText("8x8 G Click is an add-on board in mikroBUS form factor. It\u2019s a compact and easy solution for adding 8x8 GREEN LED display matrix to your design.  ");
		setInfoPageLink("https://shop.mikroe.com/click/display/8x8-g");
		setInfoBoardImageStream(LED8X8GController.class.getResourceAsStream("8x8-g-thickbox_default-1.jpg"));
		setExampleDescription("This example shows a game of pong being displayed on the screen");
	}
	
	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
        // Calls super first so the base keys exist before this click adds its own.
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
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
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		LED8X8GGenerator generator = new LED8X8GGenerator();
		// The module has to be set before getItems runs, because getItems reads the module's
		// controller to decide whether example files are added.
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		listOfItemsToGenerate.addAll(generator.getItems());
		// The click's own files, which already include the base generator's items, come before the
		// base controller's generatable items.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}
	
	@Override
	public Map<String, Integer> getIncludeFiles() {
		// A HashMap keeps no insertion order, so any ordering between the two headers can come
		// only from their integer values, not from the order of the put calls.
		Map<String, Integer> includeFiles = new HashMap<>();
		includeFiles.put("MAX7219.h", 500);
		includeFiles.put("LED8X8G.h", 501);
		return includeFiles;
	}
	
	@Override
	public Map<String, Integer> getInitializers() {
		Map<String, Integer> initializers = new HashMap<>();
		initializers.put("LED8X8G_Initialize", 500);
		return initializers;
	}
	
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		// Returns the base validation results unchanged, so this click adds no checks of its own.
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
