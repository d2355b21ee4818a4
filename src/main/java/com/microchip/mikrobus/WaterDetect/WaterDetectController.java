/*
 * Configures the water detection click for code generation. The constructor turns on the INT key
 * in both the configuration and capability maps and fills the info panel. getGeneratableItems
 * joins this click's generated files with the base controller's items. The include map names one
 * header, the initializer map is empty, and validation returns a new empty list. The load, reload
 * and key-creation hooks only forward to the base class.
 */
package com.microchip.mikrobus.WaterDetect;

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

public class WaterDetectController extends MIKROBASEController {
    public WaterDetectController() {
        ClickConfiguration.put("INT", true);

        ClickCapabilities.put("INT", true);

        setInfoDescriptionText("Water Detect click is used for detecting water and other electroconductive liquids. " +
                "If the detection area is wet the output of Microchip's MCP606 CMOS op-amp will go positive, " +
                "signaling the presence of liquid. Water Detect click can be used as a household flood alarm sensor, " +
                "rain detector for smart buildings or for water tanks that act as a limit switch for a pump.");
        setInfoPageLink("https://www.mikroe.com/water-detect-click");
        // getResourceAsStream looks for the image in this class's package and yields null if the
        // file is absent.
        setInfoBoardImageStream(WaterDetectController.class.getResourceAsStream("waterdetect_board.jpg"));
        setExampleDescription("This example shows a basic application which reports when water is detected.");


    }

    protected void createCustomKeys() {
      super.createCustomKeys();
    }

    protected void load() {
        super.load();
    }

    protected void reloaded()
    {
      super.reloaded();
    }

    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // setModule has to come before getItems, because the generator reads the module's
        // controller token manager to decide on the example files. The click's files come first in
        // the returned list and the base controller's items after them.
        WaterDetectGenerator generator = new WaterDetectGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Each call builds a fresh map, and the header is listed with the value 500.
        includeFiles.put("WaterDetect.h", 500);
        return includeFiles;
    }

    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = new ArrayList<>();
        return statusList;
    }
   
}
