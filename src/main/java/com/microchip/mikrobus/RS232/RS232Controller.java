/*
 * Controller for the RS232 click. It flags UART as both configured and supported and sets the
 * click's UART configuration. It creates two custom token keys for the CTS and RTS lines, and
 * registers them with the pin mapper as digital GPIO pins in both load and reloaded. load and
 * reloaded read the key fields that createCustomKeys fills. At generation time it reads each pin's
 * register names from its pin settings and hands them, with the base properties, to an
 * RS232Generator.
 */
package com.microchip.mikrobus.RS232;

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

public class RS232Controller extends MIKROBASEController 
{
	/**
	 * Token key for the CTS line, created with an empty value and registered as a digital input
	 * pin.
	 */
	protected ITokenKey RS232CtsPinKey;
	/**
	 * Token key for the RTS line, created with an empty value and registered as a digital output
	 * pin.
	 */
	protected ITokenKey RS232RtsPinKey;

	public RS232Controller() 
	{	
		ClickConfiguration.put("UART",true);
		ClickCapabilities.put("UART",true);
		setUartConfiguration("RS232","9600");
		
		//set info panel details
		setInfoDescriptionText("RS232 click is a simple solution for  \nadding RS232 connectivity to your design. RS232 is a  \nserial communications standard mostly used for industrial  \nmachines, networking equipment and scientific  \ninstruments, as well as for computer peripherals.");
		setInfoPageLink("https://shop.mikroe.com/click/interface/rs232");
		setInfoBoardImageStream(RS232Controller.class.getResourceAsStream("clickRS232.png"));
	}

	@Override
	protected void createCustomKeys() 
	{
		super.createCustomKeys();
		RS232CtsPinKey = tokenKeys.addCustomKey("RS232_CtsPinKey", ""); 
		RS232RtsPinKey = tokenKeys.addCustomKey("RS232_RtsPinKey", "");
	}

	@Override
	protected void load() 
	{
		super.load();
		// CTS is registered as an input and RTS as an output, so generation later looks for a PORT
		// entry for CTS and a LAT entry for RTS.
		pinMapper.addGPIOPin("CTS", RS232CtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
		pinMapper.addGPIOPin("RTS", RS232RtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	protected void reloaded() 
	{
		super.reloaded();
		// Repeats the registration done in load, so both pins are registered again after a reload.
		pinMapper.addGPIOPin("CTS", RS232CtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
		pinMapper.addGPIOPin("RTS", RS232RtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems()
	{
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		RS232Generator generator = new RS232Generator();
		generator.setModule(this.getModule());
		
		// Base properties go in first, and the four pin items below are added after them.
		generator.addItems(super.getProperties());
		// The pin settings values are scanned as strings. A value containing PORT becomes the port
		// name and one containing TRIS becomes the direction name. For example, values {"PORTB",
		// "TRISB"} give port "PORTB" and tris "TRISB". If no value matches, the item stays an
		// empty string, and if several match, the last one wins.
		Object[] RS232CtsValues = pinMapper.getPinSettings(RS232CtsPinKey).values().toArray();
		String RS232CtsPort = "";
		String RS232CtsTris = "";
		for (int i = 0; i < RS232CtsValues.length; i++)
		{
			// PORT is tested before TRIS, so a value containing both is taken as the port entry.
			if (RS232CtsValues[i].toString().contains("PORT"))
			{
				RS232CtsPort = RS232CtsValues[i].toString();
			} 
			else if (RS232CtsValues[i].toString().contains("TRIS"))	
			{
				RS232CtsTris = RS232CtsValues[i].toString();
			}
		}
		// Same scan for RTS, but it picks the LAT entry instead of PORT.
		Object[] RS232RtsValues = pinMapper.getPinSettings(RS232RtsPinKey).values().toArray();
		String RS232RtsLat = "";
		String RS232RtsTris = "";
			for (int i = 0; i < RS232RtsValues.length; i++) {
				if (RS232RtsValues[i].toString().contains("LAT")) {
					RS232RtsLat = RS232RtsValues[i].toString();
				} else if (RS232RtsValues[i].toString().contains("TRIS")) {
					RS232RtsTris = RS232RtsValues[i].toString();
				}
			}
		generator.addItem("RS232_CTS_PORT", RS232CtsPort); 
		generator.addItem("RS232_CTS_TRIS", RS232CtsTris);
		generator.addItem("RS232_RTS_LAT", RS232RtsLat);
		generator.addItem("RS232_RTS_TRIS", RS232RtsTris);

		// The click's own files are listed before the items from the base controller.
		listOfItemsToGenerate.addAll(generator.getItems()); 
		listOfItemsToGenerate.addAll(super.getGeneratableItems());

		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() 
	{
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();
		// RS232 adds no include files of its own.
		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() 
	{
		Map<String, Integer> initializers = new HashMap<String, Integer>();
		// RS232 registers no initializers of its own.
		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) 
	{
		// Adds no checks beyond those of the base controller.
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
