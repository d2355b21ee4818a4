/*
 * Controller for the SPI EEPROM4 click. The constructor flags SPI in the capability and
 * configuration maps, sets the SPI link parameters and fills the info and example texts.
 * getGeneratableItems builds an EEPROM4Generator tied to this module and the base properties, then
 * appends the base controller's items after the generator's files. The remaining lifecycle and
 * validation overrides pass straight through to the base class.
 */
package com.microchip.mikrobus.EEPROM4;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class EEPROM4Controller extends MIKROBASEController {

    protected ITokenKey EEPROM4CustomKey;
    protected ITokenKey enableModule;

    public EEPROM4Controller() {
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);

        // Configuration de la liaison SPI
        setSpiConfiguration("EEPROM4", "MODE0", "MIDDLE", "8000");

        setInfoDescriptionText("EEPROM 4 click carries AT25M02, an SPI serial EEPROM from Microchip, with memory cell density of 2 Mbits. "
        + "2,097,152 bits are organized in units of 8-bits, which gives 262,144 bytes of data memory. "
        + "Furthermore, the EEPROM is organized in so-called pages. One page holds 256 bytes and there are 1024 pages. The EEPROM module on this click can work with power supply voltage ranging from 1.7V to 5.5V, it features the self-timed write cycles, doesn’t require erase before writing.");
        setInfoPageLink("https://www.mikroe.com/eeprom-4-click");
        setInfoBoardImageStream(EEPROM4Controller.class.getResourceAsStream("eeprom4_board.jpg"));
        // The example files themselves are added by the generator only when getMustGenerateExample
        // returns true.
        setExampleDescription("This example shows how to read and write using the eeprom.");
    }

    @Override //DEBUT DE LA CUSTOM KEYS
    protected void createCustomKeys() {
        super.createCustomKeys();
    } //FIN DE LA CUSTOM KEYS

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

    @Override //Etape nécessaire a la generation de *.c et *.h
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        EEPROM4Generator generator = new EEPROM4Generator();
        // The module must be set before getItems, since getItems casts module.getController() to
        // EEPROM4Controller to check the example flag.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Unlike the I2C click, no function map is added here; only the base properties reach the
        // generator.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
        
    }

}
