/*
 * Sets up the TouchKey2 click for a UART link with a reset line, supplies its info text, board
 * image and example notes, and assembles what gets generated. getGeneratableItems builds a
 * touchkey2Generator tied to this controller's module and properties and lists its files ahead of
 * the base class's items. getIncludeFiles adds the driver header at weight 500, and no initializer
 * is registered.
 */
package com.microchip.mikrobus.touchkey2;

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

public class touchkey2Controller extends MIKROBASEController{
	public touchkey2Controller() {
        // Each feature goes into both maps, capabilities and configuration, so UART and RESET each
        // appear twice.
        ClickCapabilities.put("UART", true);
        ClickConfiguration.put("UART", true);
        // The link is named TOUCHKEY2 and its rate, 9600, is passed as a string.
        setUartConfiguration("TOUCHKEY2","9600");
        ClickConfiguration.put("RESET", true);
        ClickCapabilities.put("RESET", true);
        setInfoDescriptionText("TouchKey 2 click has four capacitive pads powered by Microchip's ATtiny817 which has an integrated touch QTouch® controller. The click is designed to run on a 3.3V power supply. The four LEDs onboard the click indicate when the Key (Pad) is pressed. TouchKey 2 click communicates with the target microcontroller over UART interface." );
        setInfoPageLink("https://shop.mikroe.com/click/hmi/touchkey-2");
        setInfoBoardImageStream(touchkey2Controller.class.getResourceAsStream("touchkey2.jpg"));
        // These steps are left to the user; nothing in this class switches on continuous receive
        // or STDIO redirection.
        setExampleDescription("This example shows a basic application which monitors for touch and reports the button when detected. \n"
        + "The user needs to configure the followings settings.\n"
        + "\rGo to EUSART[Foundation services Library]\n"
        + "1. Enable Continous receive\n" + "2. Enable Redirect STDIO to UART checkbox ");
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
		touchkey2Generator generator = new touchkey2Generator();
		// The module must be set before getItems runs, because getItems reaches the controller
		// through it to decide on example files.
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		listOfItemsToGenerate.addAll(generator.getItems());
		// Click files come first in the list and base items follow.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;	
	}

	@Override
	public Map<String, Integer> getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<String, Integer>();
		includeFiles.put("touchkey2_driver.h", 500);
		return includeFiles;
	}

	@Override
	public Map<String, Integer> getInitializers() {
		// The map stays empty, so this click adds no initialization call, unlike TouchKey3.
		Map<String, Integer> initializers = new HashMap<String, Integer>();
		return initializers;
	}
  @Override
  protected List<ANotification> validate(Set<ITokenKey> transaction) {
      // No click-specific checks are added, and the base result is returned unchanged.
      List<ANotification> statusList = super.validate(transaction);

      return statusList;
  }
}
