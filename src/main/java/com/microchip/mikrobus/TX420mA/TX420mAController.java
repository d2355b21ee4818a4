package com.microchip.mikrobus.TX420mA;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TX420mAController extends MIKROBASEController
{
	protected CustomKey bufferSelect;
	protected CustomKey gainSelect;

	/**
	 * One name serves both the SPI configuration and the spi_configuration custom key, so the two
	 * always match.
	 */
	private final String SPI_CONFIGURATION_NAME = "DAC";

	public TX420mAController()
	{
		//Selectable interfaces
		ClickCapabilities.put("SPI", true);
		ClickConfiguration.put("SPI", true);

		// The click is driven over SPI in MODE0. The name passed here must equal the
		// spi_configuration key value set in createCustomKeys.
		setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "10");
			
		ClickConfiguration.put("DELAY", true);
		ClickCapabilities.put("DELAY", true);

		//page link of mikroe
		setInfoDescriptionText("4-20mA T Click is an add-on board in mikroBUS form factor. It’s a compact and easy solution for adding 4-to-20mA industry standard communication protocol to your design.");
		setInfoPageLink("https://shop.mikroe.com/click/interface/4-20ma-t");
		setInfoBoardImageStream(TX420mAController.class.getResourceAsStream("TX420mA_Click.jpg"));
		setExampleDescription("This 4-20mA Click example ramps the output between 4mA and 20mA and back again");
	}

	/**
	 * This will give you the click board name
	 */
	@Override
	public String getClickName()
	{
		return "MA420T";
	}

	@Override
	protected void createCustomKeys()
	{
		// Common custom tokens
		super.createCustomKeys();

		// SPI configuration
		tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
		
		//Custom tokens for this part
		bufferSelect = tokenKeys.addCustomKey("bufferSelect", "Buffered");
		// Buffered is given when the key is created and Unbuffered is added as the only other
		// option. The generator maps them to BUFFERED or UNBUFFERED.
		tokenKeys.addCustomOptionKey("bufferSelect", "Unbuffered");

		gainSelect = tokenKeys.addCustomKey("gainSelect", "1x");
		tokenKeys.addCustomOptionKey("gainSelect", "2x");
	}

	/**
	 * Something has loaded lets check that pins are correctly making a request for
	 * pins if need be
	 */
	@Override
	protected void load()
	{
		super.load();
	}

	/**
	 * Something has been reloaded lets check that pins are still correctly making a
	 * request for pins
	 */
	@Override
	protected void reloaded()
	{
		super.reloaded();

	}

	/**
	 * This will add the files to be generated , the model that can be used in those
	 * classes freemarker file defining the includes and initialize lines
	 *
	 */
	@Override
	public Collection<IGeneratable> getGeneratableItems()
	{
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		TX420mAGenerator generator = new TX420mAGenerator();
		generator.setModule(getModule());
		generator.addItems(super.getProperties());

		// The comparison ignores case. Any value other than Buffered becomes UNBUFFERED, so a
		// renamed option would map to the unbuffered setting.
		generator.addItem("buffered", tokenKeys.getValueForCustomKeyByKey(bufferSelect).equalsIgnoreCase("Buffered") ? "BUFFERED" : "UNBUFFERED"); 
		// In the same way, any gain value other than 1x is emitted as 2X.
		generator.addItem("gain",  tokenKeys.getValueForCustomKeyByKey(gainSelect).equalsIgnoreCase("1x") ? "1X" : "2X");

		listOfItemsToGenerate.addAll(generator.getItems());

		// The click's own files come before the shared base items in the returned list.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}

	/**
	 * This will add files to be included
	 */
	@Override
	public Map<String, Integer> getIncludeFiles()
	{
		Map<String, Integer> includeFiles = new HashMap<>();
		// Only the click header is listed here. No initializer is registered for this click.
		includeFiles.put("TX420mA.h", 500);
		return includeFiles;
	}

	/**
	 * This will add initializers , function name or driver level 100 is highest
	 * should be initialized before level 50
	 */
	@Override
	public Map<String, Integer> getInitializers()
	{
		// This map is always empty, unlike TempLog, which registers TempLog_Initialize.
		Map<String, Integer> initializers = new HashMap<>();
		return initializers;
	}

	/**
	 * Validate anything to check for errors and raise notification errors
	 *
	 * @param transaction
	 * @return
	 */
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction)
	{
		// No checks are added beyond those of the base class.
		List<ANotification> statusList = super.validate(transaction);
		return statusList;

	}

	@Override
	protected void moduleLoaded(IModuleController controller)
	{
		super.moduleLoaded(controller);

	}

	@Override
	protected void moduleUnloaded(IModuleController controller)
	{
		super.moduleUnloaded(controller);

	}

}
