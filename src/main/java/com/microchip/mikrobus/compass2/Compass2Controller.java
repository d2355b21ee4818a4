/*
 * Configures the compass click's controller. The constructor declares I2C as both a capability and
 * the active configuration, and fills in the info text, link, board image and example description.
 * getGeneratableItems builds a fresh generator for this module, feeds it the controller's
 * properties and returns the generator's files ahead of the base controller's items.
 * getIncludeFiles names the one header that the generated code needs.
 */
package com.microchip.mikrobus.compass2;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Compass2Controller extends MIKROBASEController {

    public Compass2Controller() {
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        setInfoDescriptionText("Compass 2 click carries the AK8963, a 3-axis electronic compass with a 16-bit magnetic sensor, on the I2C bus.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/compass-2");
        // getResourceAsStream resolves the image relative to this class's package and yields null
        // if the file is absent.
        setInfoBoardImageStream(Compass2Controller.class.getResourceAsStream("compass2_board.jpg"));
        setExampleDescription("This example reads the three magnetic axes from the AK8963 in single measurement mode.");
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        Compass2Generator generator = new Compass2Generator();
        // The generator reads the controller back through this module to decide on the example
        // files, so the module must be set before getItems runs.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new map is built on each call, holding only this click's header.
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("compass2.h", 500);
        return includeFiles;
    }
}
