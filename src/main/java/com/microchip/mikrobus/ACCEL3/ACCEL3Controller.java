/*
 * Describes the Accel3 click to the code generator and collects the files it should produce. The
 * constructor marks I2C and SPI as capabilities, selects I2C, registers SPI settings and fills the
 * info texts. createCustomKeys adds two user-selectable tokens, addrSelect and intSelect, whose
 * current values getGeneratableItems passes to an ACCEL3Generator along with the base properties.
 * Those keys have to exist before generation runs, because generation reads their values through
 * the stored CustomKey fields. The include and initializer maps each name one header or routine
 * for the generated project.
 */
package com.microchip.mikrobus.ACCEL3;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ACCEL3Controller extends MIKROBASEController {

    /**
     * Assigned in createCustomKeys and read both here during generation and by ACCEL3Viewer.bind,
     * so it stays null until the keys are created.
     */
    protected CustomKey addrSelect;
    protected CustomKey intSelect;
    
    /**
     * Used both as the SPI configuration name and as the default of the "spi_configuration" token,
     * so the two always carry the same name.
     */
    private final String SPI_CONFIGURATION_NAME = "ACCEL3";

    public ACCEL3Controller() {
        
        ClickCapabilities.put("I2C", true);
        ClickCapabilities.put("SPI", true);
        
        // Only I2C is put into ClickConfiguration, while both buses are listed as capabilities.
        ClickConfiguration.put("I2C", true);
        
        // Registers the SPI settings under the shared configuration name with the values MODE0,
        // MIDDLE and 10000 exactly as written.
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "10000");
        
        setInfoDescriptionText("Accel 3 click is a mikroBUS add-on board with "
                + "ST\u2019s H3LIS331DL low-power high-g 3-axis digital accelerometer. "
                + "The IC has \u00b1100g/\u00b1200g/\u00b1400g dynamically selectable full scales "
                + "and outputs 16-bit data at rates from 0.5 Hz to 1 kHz.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/accel3");
        setInfoBoardImageStream(ACCEL3Controller.class.getResourceAsStream("RS4112_accel-3-click-front-scr.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
        // Calling super first lets the base controller create its own keys before this class adds
        // three more.
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        // The defaults "0" and "INT1" hold until the viewer writes the selected radio button's
        // text, or "" when nothing is selected.
        addrSelect = tokenKeys.addCustomKey("addrSelect", "0");
        intSelect = tokenKeys.addCustomKey("intSelect", "INT1");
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
        ACCEL3Generator generator = new ACCEL3Generator();
        // The module must be set before getItems runs, because the generator reads the controller
        // from it.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The values are read at this moment, so a later change to either key only takes effect on
        // the next call.
        generator.addItem("addrSelect", tokenKeys.getValueForCustomKeyByKey(addrSelect));
        generator.addItem("intSelect", tokenKeys.getValueForCustomKeyByKey(intSelect));
        listOfItemsToGenerate.addAll(generator.getItems());
        // The click's own files come first in the list, followed by the base controller's items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("ACCEL3.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // Names ACCEL3_Initialize as the single initializer; ACcurrentController returns an empty
        // map instead.
        initializers.put("ACCEL3_Initialize", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No checks are added beyond those of the base controller.
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
}
