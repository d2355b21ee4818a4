/*
 * Configures the MCP1664 click, which uses a PWM output and a timer. Its only stored setting is a
 * brightness token, default "50", which getGeneratableItems parses and passes to the templates as
 * InitBrVal. validate checks the period of the timer this click subscribes to and always adds a
 * hint about the allowed period range. The load, reloaded and unload overrides only defer to the
 * base class.
 */
package com.microchip.mikrobus.MCP1664;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.TMRSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MCP1664Controller extends MIKROBASEController {
	protected CustomKey brightValue;
	/**
	 * Token name shared with the viewer's brValueText field through its MCCCustomToken annotation.
	 */
	protected static final String BRIGHT_VAL = "brVal";

	public MCP1664Controller() {

		ClickCapabilities.put("PWM", true);
		ClickConfiguration.put("PWM", true);

		ClickCapabilities.put("TMR", true);
		ClickConfiguration.put("TMR", true);
		setInfoDescriptionText("MCP1664 click contains 4 high-power white LEDs.\nIt carries the MCP1664, a high-voltage step-up LED driver from Microchip.\nMCP1664 click is designed to run on either 3.3V or 5V power supply. It communicates with the target board microcontroller over the PWM pin on the mikroBUS™ line.");
		setInfoPageLink("https://www.mikroe.com/mcp1664-click");
		setInfoBoardImageStream(MCP1664Controller.class.getResourceAsStream("MCP1664_board.jpg"));
		setExampleDescription("Sets Brightness. ") ;
	}
	
	@Override
	protected void createCustomKeys() {
		super.createCustomKeys();
		this.brightValue = this.tokenKeys.addCustomKey(BRIGHT_VAL, "50");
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
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
		MCP1664Generator generator = new MCP1664Generator();
		generator.setModule(this.getModule());
		generator.addItems(super.getProperties());
		// Integer.valueOf throws NumberFormatException when the stored text is not a whole number,
		// for example "50.5". The text "50" becomes 50 and is passed on as "50".
		int brightval = Integer.valueOf(this.tokenKeys.getValueForCustomKeyByKey(this.brightValue));
		generator.addItem("InitBrVal", String.valueOf(brightval));
		listOfItemsToGenerate.addAll(generator.getItems());
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}
	
	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();
		includeFiles.put("MCP1664.h", 500);
		return includeFiles;
	}
	
	@Override
	public Map<String, Integer> getInitializers() {
		Map<String, Integer> initializers = new HashMap<String, Integer>();
		initializers.put("MCP1664_Initialize", 500);
		return initializers;
	}


	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = new ArrayList<ANotification>();
		
		// The helper registered under "TMR" reports the period as text, so the check compares
		// strings. The warning is skipped only for text equal to "0.0002" (200 us); text such as
		// "2.0E-4" would still warn.
		TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper)SubModuleSubscriberMap.get("TMR");
		if (!timerSubscriber.getPeriodSeconds().equalsIgnoreCase("0.0002"))
		{
			// The warning names the timer that publishes to this click.
			ANotification timerAlert = new NotificationAlert(this, "Configure " + timerSubscriber.getPublisher().toString() + " for 200 us");
			timerAlert.propertyType().setValue("WARNING");
			statusList.add(timerAlert);
		}
		
		// This hint is added on every validation, whatever the timer settings are.
		ANotification hz2vHint = new NotificationAlert(this, "Adjust the Clock source and Prescaler to have a period between 8 us to 2.048 ms. ");
        hz2vHint.propertyType().setValue("HINT");
        statusList.add(hz2vHint);
		
		return statusList;
	}
}
