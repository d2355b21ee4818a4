/*
 * Controller for the RS485 click. It flags UART as configured and supported and sets the click's
 * UART configuration. It creates a redirectSTDIO switch and a TXEN pin key, and registers TXEN as
 * a digital output in both load and reloaded. At generation time it passes the TXEN pin settings
 * and the STDIO choice to an RS485Generator. It also asks for two include files and one
 * initializer, and its validation flags a TXEN pin left unset.
 */
package com.microchip.mikrobus.RS485;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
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

public class RS485Controller extends MIKROBASEController 
{
	/**
	 * Custom key starting at "disabled". The viewer's redirectSTDIO checkbox is tied to the token
	 * of the same name.
	 */
	protected CustomKey redirectSTDIO;
	protected ITokenKey RS485TxEnPinKey;

	public RS485Controller() 
	{	
		ClickConfiguration.put("UART",true);
		ClickCapabilities.put("UART",true);
		setUartConfiguration("RS485","9600");

		//set info panel details
		setInfoDescriptionText("RS485 Click 5V is an accessory board in mikroBus™ form   \nfactor. The on-board differential line transceiver is   \nsuitable for high speed bidirectional data communication  \non multipoint bus transmission lines.");
		setInfoPageLink("https://shop.mikroe.com/click/interface/rs485-5v");
		setInfoBoardImageStream(RS485Controller.class.getResourceAsStream("clickRS485.png"));
	}

	@Override
	protected void createCustomKeys() 
	{
		super.createCustomKeys();
		redirectSTDIO = tokenKeys.addCustomKey("redirectSTDIO","disabled"); 
		RS485TxEnPinKey = tokenKeys.addCustomKey("RS485_TxEnPinKey", ""); 
	}

	@Override
	protected void load() 
	{
		super.load();
		// TXEN is registered here and again in reloaded, so the pin is registered after both a
		// first load and a reload.
		pinMapper.addGPIOPin("TXEN", RS485TxEnPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	protected void reloaded() 
	{
		super.reloaded();
		pinMapper.addGPIOPin("TXEN", RS485TxEnPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems()
	{
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		RS485Generator generator = new RS485Generator();
		generator.setModule(this.getModule());
		
		generator.addItems(super.getProperties());
		// The whole pin settings map is passed as one item, not split into register names.
		generator.addItem("RS485TxEnPin", pinMapper.getPinSettings(RS485TxEnPinKey));
		// Only the exact value "disabled" gives "Disabled". Any other value, including a
		// differently cased one, gives "Enabled".
		String enableSTDIO = tokenKeys.getValueForCustomKeyByKey(redirectSTDIO).equals("disabled")? "Disabled" : "Enabled";
		generator.addItem("RS485_STDIO", enableSTDIO);

		listOfItemsToGenerate.addAll(generator.getItems()); 
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		
		return listOfItemsToGenerate;
	}

	@Override
	public Map<String, Integer> getIncludeFiles() 
	{
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();
		// Both headers use the same weight of 500.
		includeFiles.put("RS485.h", 500);
		includeFiles.put("drivers/uart.h", 500);
		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() 
	{
		Map<String, Integer> initializers = new HashMap<String, Integer>();
		// Adds RS485_Initialize to the generated initialization calls.
		initializers.put("RS485_Initialize", 500);
		return initializers;
	}

	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) 
	{
		List<ANotification> statusList = super.validate(transaction);
		// An alert is added only when the key exists, has a value, and that value is the empty
		// string. A missing key or a missing value raises nothing.
		if (tokenStore.hasKey(RS485TxEnPinKey) && tokenStore.hasValue(RS485TxEnPinKey))
		{
			if (((String) tokenStore.getValue(RS485TxEnPinKey)).equals(""))
			{
				ANotification moduleAlert = new NotificationAlert(this,
						"RS485 requires configuration of the TXEN pin.\n" +
						"Please select from: " +  this.getModule().getName() + " Pin Manager Grid.");
				// The alert is marked SEVERE and is added to the base controller's list.
				moduleAlert.propertyType().setValue("SEVERE");
				statusList.add(moduleAlert);
			}
		}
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
