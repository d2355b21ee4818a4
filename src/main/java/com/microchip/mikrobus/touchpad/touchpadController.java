/*
 * Configures the touchpad click and supplies what code generation needs. The constructor records
 * the click's bus and pin features in the inherited configuration and capability maps, then sets
 * the info text, board image and example description. getGeneratableItems builds a fresh
 * touchpadGenerator bound to this module and its properties. The include and initializer maps name
 * the generated header and its init routine. The lifecycle and validation overrides only defer to
 * the base controller.
 */
package com.microchip.mikrobus.touchpad;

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

public class touchpadController extends MIKROBASEController {

	protected ITokenKey touchpadCustomKey;

	protected ITokenKey enableModule;

	public touchpadController() {

		// Each feature key goes into both maps, so the click both uses and offers I2C and the
		// reset line.
		ClickConfiguration.put("I2C", true);
		ClickCapabilities.put("I2C", true);

		ClickConfiguration.put("RESET", true);
		ClickCapabilities.put("RESET", true);
		
		setSpiConfiguration("TOUCHPAD", "MODE1", "END", "1000");

		setInfoDescriptionText("Touchpad click is a capacitive touch input device driven by Microchip’s low-powered "
				+ "MTCH6102 controller. The touchpad surface is covered with a sheet of black plastic to demonstrate "
				+ "the chip’s support for cover layers (up to 3mm for plastic, 5mm for glass) Touchpad click "
				+ "communicates with the target MCU through the mikroBUS I2C interface (SCL and SDA pins), with "
				+ "additional functionality provided by the Interrupt and RSTL pins. Designed to use a 3.3V power "
				+ "supply.");
		
		setInfoPageLink(
				"https://shop.mikroe.com/click/hmi/touchpad");

		// The image is read from a resource beside this class; getResourceAsStream yields null if
		// that resource is absent.
		setInfoBoardImageStream(touchpadController.class
				.getResourceAsStream("touchpad.jpg"));

		setExampleDescription("This example shows a basic application "
				+ "which monitors for touch and reports the touch location "
				+ "when detected");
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

		// A new generator is made on each call. setModule must come before getItems, because the
		// generator reads the module's controller there.
		touchpadGenerator generator = new touchpadGenerator();
		generator.setModule(getModule());
		generator.addItems(super.getProperties());

		// Touchpad files come first in the list, followed by the base controller's items.
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());

		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();

		includeFiles.put("touchpad.h", 500);

		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
		Map<String, Integer> initializers = new HashMap<String, Integer>();

		initializers.put("TOUCHPAD_Initialize", 500);

		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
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
