/*
 * Configures the SPI EEPROM 2 click. The constructor declares SPI and DELAY and sets the SPI
 * settings and info texts, and getGeneratableItems puts the EEPROM2Generator files ahead of the
 * base class items. The lifecycle, key and validation overrides add nothing beyond the base class
 * calls.
 */
package com.microchip.mikrobus.EEPROM2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class EEPROM2Controller extends MIKROBASEController {

    public EEPROM2Controller() {
        // SPI and DELAY are each set in both the capabilities and the configuration maps.
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);

        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
        
        // The SPI settings are registered under the name EEPROM2, with every value given as a
        // string.
        setSpiConfiguration("EEPROM2", "MODE0", "MIDDLE", "8000");

        setInfoDescriptionText("EEPROM 2 click carries ST\u2019s M95M02-DR DIP-8 socket EEPROM chip with 256 KB of memory. "
                + "The chip has byte and page write speeds equal or less than 10 ms.");
        setInfoPageLink("https://shop.mikroe.com/click/storage/eeprom-2");
        setInfoBoardImageStream(EEPROM2Controller.class.getResourceAsStream("eeprom2_board.jpg"));
        
        setExampleDescription("This example shows how to read and write using the eeprom.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        EEPROM2Generator generator = new EEPROM2Generator();
        generator.setModule(this.getModule());
        // Unlike the I2C click, only the base properties are passed, with no function maps.
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());

        // Base class items follow this module's own files.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;

    }

    /**
     * Returns the base class alerts unchanged.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        // Get the list of notifications (alerts) from the MIKROBASEController class
        List<ANotification> statusList = super.validate(transaction);

        return statusList;
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

}
