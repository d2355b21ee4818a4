/*
 * Configures the flash click's controller for SPI. The constructor marks SPI as capability and
 * active configuration, sets the bus name, mode, sample point and speed through the base class,
 * and fills in the info and example text. getGeneratableItems returns a freshly bound generator's
 * files ahead of the base items, and getIncludeFiles names the driver header.
 */
package com.microchip.mikrobus.flash2;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FLASH2Controller extends MIKROBASEController {

    public FLASH2Controller() {
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);
        // The four values are passed to the base controller as given, and the click's SPI settings
        // start from them.
        setSpiConfiguration("FLASH2_CLICK", "MODE0", "MIDDLE", "1000");
        setInfoDescriptionText("Flash 2 click carries the SST26VF064B, a 64 Mbit serial flash memory on the SPI bus.");
        setInfoPageLink("https://shop.mikroe.com/click/storage/flash-2");
        setInfoBoardImageStream(FLASH2Controller.class.getResourceAsStream("flash2_board.jpg"));
        setExampleDescription("This example erases a sector, writes a short string to the flash and reads it back.");
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        FLASH2Generator generator = new FLASH2Generator();
        // The module has to be set first, because getItems asks its controller whether to add
        // example files.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // A new single-entry map is returned on each call.
        includeFiles.put("flash2.h", 500);
        return includeFiles;
    }
}
