/*
 * Drives the rtcc5 click's settings and code output on top of the shared MIKROBASE controller. The
 * constructor marks SPI as configured and supported, hands the SPI settings to the base and fills
 * the info panel. createCustomKeys adds one custom token key. At generation time a fresh
 * rtcc5Generator receives the module and the base properties, and its files come before the base
 * controller's items. The include and initializer maps each name one header or init routine, and
 * the remaining overrides delegate to the base.
 */
package com.microchip.mikrobus.RTCC5;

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

public class rtcc5Controller extends MIKROBASEController {

	/**
	 * Holds the key registered in createCustomKeys and stays null until that method runs.
	 */
	protected ITokenKey rtcc5CustomKey;
	protected ITokenKey enableModule;

	public rtcc5Controller() {
		super();

		ClickConfiguration.put("SPI", true);
		ClickCapabilities.put("SPI", true);
		// The four settings are passed as strings, and how they are interpreted is left to the
		// base controller.
		setSpiConfiguration("RTCC5", "MODE2", "END", "4000");
		setInfoDescriptionText("RTC5 click carries MCP79510, a real-time clock/calendar with an SPI interface (mikroBUS MISO, MOSI, SCK and CS pins); along with a programmable interrupt for system output. The clock frequency is derived from an onboard 32.768KHz oscillator. For backup power, RTC5 click has a coin-cell Lithium polymer battery connector. The chip has 64-bytes of battery-backed SRAM and 1 kbit of EEPROM for storing data, along with 128 bits of protected space for storing a unique ID. The clock/calendar automatically compensates for leap years and months shorter than 31 days. The board is designed to use a 3.3V power supply only.");
		setInfoPageLink("https://shop.mikroe.com/click/clock-and-timing/rtc-5");
		setInfoBoardImageStream(rtcc5.class.getResourceAsStream("rtcc5_board.jpg"));
		setExampleDescription("Prints the time");
	}

	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
		// Calling super first creates the base keys before this one, and the new key starts with
		// the value "InitialValue".
		rtcc5CustomKey = tokenKeys.addCustomKey("rtcc5_CustomKeyName",
				"InitialValue");
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

		rtcc5Generator generator = new rtcc5Generator();
		// The module must be set before getItems, because getItems reads the module's controller
		// to decide whether to add the example files.
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		listOfItemsToGenerate.addAll(generator.getItems());

		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();

		// This name matches the header that the generator writes from rtcc5_app.h.ftl.
		includeFiles.put("rtcc5_app.h", 500);

		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
		Map<String, Integer> initializers = new HashMap<String, Integer>();

		initializers.put("rtcc5_Initialize",
				500);

		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = super.validate(transaction);

		return statusList;
	}

	@Override
	protected void moduleLoaded(final IModuleController controller) {
		super.moduleLoaded(controller);
	}

	@Override
	protected void moduleUnloaded(IModuleController controller) {
		super.moduleUnloaded(controller);
	}
}
