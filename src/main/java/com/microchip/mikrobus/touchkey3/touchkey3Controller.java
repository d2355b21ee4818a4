/*
 * Sets up the TouchKey3 click for SPI with an interrupt line and a reset line, supplies its info
 * text, board image and example note, and assembles what gets generated. getGeneratableItems
 * builds a touchkey3Generator tied to this controller's module and properties and lists its files
 * ahead of the base class's items. The driver header and the TOUCHKEY3_Initialize call are both
 * registered at weight 500.
 */
package com.microchip.mikrobus.touchkey3;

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

public class touchkey3Controller extends MIKROBASEController {
    public touchkey3Controller() {
        // Each feature goes into both maps, configuration and capabilities, so SPI, INT and RESET
        // each appear twice.
        ClickConfiguration.put("SPI", true);
        ClickConfiguration.put("INT", true);
        ClickCapabilities.put("SPI", true);
        ClickCapabilities.put("INT", true);
        ClickConfiguration.put("RESET", true);
        ClickCapabilities.put("RESET", true);
        // The SPI settings go to the base class as four strings under the name TOUCHKEY3.
        setSpiConfiguration("TOUCHKEY3","MODE3","MIDDLE","100");
        setInfoDescriptionText("TouchKey 3 click uses the AT42QT1110, an 11-key QTouch® Touch Sensor IC from Microchip. It can be configured in several different ways, depending on the application: it can be used to support more or less sensor channels, to support direct outputs for an interrupt triggering on a specific channel, to have its #CHANGE output pin used for triggering one global interrupt whenever one of the sensors detects a touch event, or to improve the power consumption by employing the SYNC input signal for triggering sensing bursts in specific time intervals.");  
        setInfoPageLink("https://shop.mikroe.com/click/hmi/touchkey-3");
        setInfoBoardImageStream(touchkey3Controller.class.getResourceAsStream("touchkey3.jpg"));
        setExampleDescription("This example shows a basic application which monitors for touch and reports the button when detected");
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
        touchkey3Generator generator = new touchkey3Generator();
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
        // This header name matches the driver header that touchkey3Generator produces.
        includeFiles.put("touchkey3_driver.h", 500);
        return includeFiles;
    }
     @Override
    public Map<String, Integer> getInitializers() {
      Map<String, Integer> initializers = new HashMap<String, Integer>();
      // This is the only initializer entry, and it shares weight 500 with the include file.
      initializers.put("TOUCHKEY3_Initialize", 500);
      return initializers;
    }
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No click-specific checks are added, and the base result is returned unchanged.
        List<ANotification> statusList = super.validate(transaction);

        return statusList;
    }
}
