/*
 * Configures the fan click's controller. The constructor marks I2C as both a capability and the
 * active configuration and sets the info text, link, board image and example description.
 * getGeneratableItems binds a new generator to this module, hands it the properties and returns
 * its files before the base controller's items. getIncludeFiles reports the driver header.
 */
package com.microchip.mikrobus.fan;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class fanController extends MIKROBASEController {

    public fanController() {
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        setInfoDescriptionText("Fan click carries the EMC2301, a fan controller that drives a 5V four-wire fan by PWM and reads its speed back on the I2C bus.");
        setInfoPageLink("https://shop.mikroe.com/click/miscellaneous/fan");
        // The stream is looked up beside this class and is null if the image file is missing.
        setInfoBoardImageStream(fanController.class.getResourceAsStream("fan_board.jpg"));
        setExampleDescription("This example sets the fan drive to half speed and reads the fan speed (tachometer) back.");
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        fanGenerator generator = new fanGenerator();
        // Must come before getItems, which reaches the controller through the module to check the
        // example flag.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Built fresh on each call with the single driver header entry.
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("fan.h", 500);
        return includeFiles;
    }
}
