/*
 * Configures the voltmeter click for code generation. The constructor marks SPI as both used and
 * offered, then sets the SPI settings, info text, board image and example description.
 * getGeneratableItems builds a voltmeterGenerator bound to this module. Two generated headers are
 * listed as includes, while no initializer is registered. The remaining overrides pass straight to
 * the base controller.
 */
package com.microchip.mikrobus.voltmeter;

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

public class voltmeterController extends MIKROBASEController {

	public voltmeterController() {

		ClickConfiguration.put("SPI", true);
		ClickCapabilities.put("SPI", true);

		setSpiConfiguration("VOLTMETER", "MODE0", "MIDDLE", "125");

		setInfoDescriptionText(
				"VOLTMETER click is a mikroBUS™ add-on board for measuring voltage in an external "
				+ "electric circuit. The board is designed to measure Direct Current only, and has a "
				+ "measurement range from 0 to 24V (it’s possible to measure both positive and "
				+ "negative charges).");

		setInfoPageLink("https://www.mikroe.com/voltmeter-click");

		setInfoBoardImageStream(voltmeterController.class.getResourceAsStream("voltmeter_board.jpg"));

		setExampleDescription("This example shows a basic application "
				+ "which calculates and displays the input voltage.");
	}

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
	protected void unload() {
		super.unload();
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

		// A fresh generator is made on each call. The module is set before getItems, which reads
		// the module's controller to decide on the example files.
		voltmeterGenerator generator = new voltmeterGenerator();
		generator.setModule(getModule());
		generator.addItems(super.getProperties());

		// Voltmeter files come before the base controller's items.
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());

		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<>();

		includeFiles.put("MCP3201.h", 500);
		// The voltmeter header carries weight 501, one above the other header's 500.
		includeFiles.put("voltmeter.h", 501);

		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
		// The map is returned empty, so this click names no initializer.
		Map<String, Integer> initializers = new HashMap<>();

		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = super.validate(transaction);
		return statusList;
	}
}
