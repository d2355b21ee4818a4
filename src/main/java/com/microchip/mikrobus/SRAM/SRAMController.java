/*
 * Sets up the SRAM click on SPI with one hold pin and turns that setup into generated code. The
 * constructor fixes the SPI settings and info text, and createCustomKeys makes the hold token key.
 * load and reloaded register that key as a digital output pin. getGeneratableItems passes the base
 * properties and that pin's settings to an SRAMGenerator, and validate warns while the pin is not
 * set.
 */
package com.microchip.mikrobus.SRAM;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SRAMController extends MIKROBASEController {
    
    /**
     * Token key for the HLD pin. It stays null until createCustomKeys runs, so load, reloaded,
     * getGeneratableItems and validate all need that call to come first.
     */
    protected ITokenKey sramHoldKey;

    public SRAMController() {

        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);

        // All four SPI settings are passed as strings, and the second names SPI mode 0.
        setSpiConfiguration("SRAM", "MODE0", "END", "20000");

        setInfoDescriptionText("SRAM click lets you add 1 Mbit of additional SRAM memory to your devices, via the 23LC1024 chip. It organizes the memory "
            + "in 8-bit instruction registers and 32-byte pages.");

        setInfoPageLink("https://shop.mikroe.com/sram-click");
        setInfoBoardImageStream((SRAMController.class.getResourceAsStream("sram-click-thickbox_default-1.jpg")));

        setExampleDescription("Writes and reads from the SRAM");
    }

    @Override
    protected void createCustomKeys() {

        super.createCustomKeys();

        sramHoldKey = tokenKeys.addCustomKey("sramHoldKey", "");
    }

    @Override
    protected void load() {
        super.load();

        pinMapper.addGPIOPin("HLD", sramHoldKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Registers the same HLD pin that load does, so the mapping is there after a reload as
        // well as after a first load.
        pinMapper.addGPIOPin("HLD", sramHoldKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }


    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        SRAMGenerator generator = new SRAMGenerator();
        generator.setModule(getModule());
        // The base properties go in first, then holdPinSettings, which is read from the pin mapper
        // under the key registered in load.
        generator.addItems(super.getProperties());
        generator.addItem("holdPinSettings", pinMapper.getPinSettings(sramHoldKey));

        // This click's files come before the base items in the returned list. setModule above must
        // run first, because SRAMGenerator.getItems reads the controller from the module.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Only SRAM.h is listed, the header that SRAMGenerator writes.
        includeFiles.put("SRAM.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // Adds at most one warning, for the hold key, to the list from the base validation.
        if (shouldCreateWarningForPin(sramHoldKey)) {
            createWarning(statusList, "Select a HLD pin");
        }
        return statusList;
    }
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
        // (!)  DON'T put your code in here
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
        // (!)  DON'T put your code in here
    }
}
