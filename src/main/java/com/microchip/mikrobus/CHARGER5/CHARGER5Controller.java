/*
 * Configures the CHARGER5 click as an SPI device and supplies its generated files. The constructor
 * marks SPI as both a capability and an active configuration, stores the SPI settings under one
 * name, and fills in the info text, board image and example description. getGeneratableItems gives
 * a CHARGER5Generator this module and the inherited properties, takes its driver and example
 * files, then appends what the base controller produces. The lifecycle and validation methods only
 * defer to the base class.
 */
package com.microchip.mikrobus.CHARGER5;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CHARGER5Controller extends MIKROBASEController {

	private final String SPI_CONFIGURATION_NAME = "CHARGER5_SPI";

	public CHARGER5Controller() 
	{
		ClickCapabilities.put("SPI", true);
		ClickConfiguration.put("SPI", true);
		// The three string values are passed unchanged to the base class under the name
		// "CHARGER5_SPI".
		setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
		setInfoDescriptionText("Charger 5 click is designed to charge Lithium-Ion and Lithium-Polymer batteries. Besides the overvoltage and undervoltage protection, "
			+ "reverse discharge and overtemperature protection, automatic recharge and end of charge safety timer, the click also introduces the fast charging feature"
			+ " to the line of click board™ charger products. Charger 5 click uses a programmable digital potentiometer for adjusting the fast charging constant current,"
			+ " which can be set from 100 mA to 950 mA, via the SPI interface.");
		setInfoPageLink("https://www.mikroe.com/charger-5-click");
		setInfoBoardImageStream(CHARGER5Controller.class.getResourceAsStream("clickCHARGER5.jpg"));
		setExampleDescription("This example demonstrates how to set up the CHARGER5 Click.");
	}

	@Override
	protected void createCustomKeys() 
	{
		super.createCustomKeys();
	}

	@Override
	protected void load() 
	{
		super.load();
	}

	@Override
	protected void reloaded() 
	{
		super.reloaded();
	}

	@Override
	protected void reload() 
	{
		super.reload();
	}

	@Override
	protected void unload() 
	{
		super.unload();
	} 

	@Override
	public Collection<IGeneratable> getGeneratableItems() 
	{
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		CHARGER5Generator generator = new CHARGER5Generator();
		generator.setModule(this.getModule());
		generator.addItems(super.getProperties());
		// Generator items come first in the list, followed by the base controller's items.
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		
		return listOfItemsToGenerate;
	}
	
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) 
	{
		List<ANotification> statusList = super.validate(transaction);

		return statusList;
	}
}
