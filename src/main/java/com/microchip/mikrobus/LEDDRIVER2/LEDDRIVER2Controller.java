/*
 * Configures the LED driver click's controller, which turns on PWM in both the configuration and
 * capability maps and sets descriptive info and an example description. The lifecycle and
 * validation overrides all defer to the superclass unchanged. The only added behaviour is code
 * generation, which builds a new generator on each call, hands it the module and properties, and
 * then appends the base controller's own items after the click's files.
 */
package com.microchip.mikrobus.LEDDRIVER2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class LEDDRIVER2Controller extends MIKROBASEController {

	public LEDDRIVER2Controller() {
		ClickConfiguration.put("PWM", true);
		ClickCapabilities.put("PWM", true);
		setInfoDescriptionText("LED driver 2 click carries the MCP1643 - LED constant current regulator, made by Microchip. It is a compact, high-efficiency, fixed frequency, synchronous step-up converter, optimized to drive one LED with the constant current. It can be powered by a two-cell alkaline/NiMH/NiCd battery (2.4V), or via the mikroBUS\u2122 power supply pins. LED Driver 2 click also features 3W high power LED by QT-Brightek. This LED can be dimmed by applying the variable duty cycle PWM signal to the EN pin of the MCP1643 regulator, through the PWM pin of the mikroBUS\u2122. ");
		setInfoPageLink("https://www.mikroe.com/led-driver-2-click");
		setInfoBoardImageStream(LEDDRIVER2Controller.class.getResourceAsStream("clickLEDDRIVER2.jpg"));
		setExampleDescription("This example demonstrates how to set up the LEDDRIVER2 Click.");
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
	protected void reload() {
		super.reload();
	}
	
	@Override
	protected void unload() {
		super.unload();
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		LEDDRIVER2Generator generator = new LEDDRIVER2Generator();
		// The module must be set before getItems, because the generator reads the module's
		// controller to decide whether example files are included.
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		listOfItemsToGenerate.addAll(generator.getItems());
		// Base controller items follow the click's files, which already start with the base
		// generator's items.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}
	
	
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		// Passes the base validation list through untouched, so no driver-specific checks are
		// added.
		List<ANotification> statusList = super.validate(transaction);
		return statusList;
	}
}
