/*
 * Describes the AC current click to the code generator. It supports and selects only SPI, under
 * the configuration name "CURRENT", and fills the info texts shown to the user. Unlike Accel3 it
 * adds no custom keys, so getGeneratableItems passes only the base properties to an
 * ACcurrentGenerator and appends the base controller's items after the generator's files. It
 * contributes one include header and no initializer routine.
 */
package com.microchip.mikrobus.ACcurrent;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ACcurrentController extends MIKROBASEController {

    public ACcurrentController() {
        
        ClickCapabilities.put("SPI", true);
        
        // SPI is the only bus entered as both a capability and a configuration.
        ClickConfiguration.put("SPI", true);
        
        // The SPI settings are registered under "CURRENT" with MODE0, MIDDLE and 125 as written,
        // which differs from Accel3's 10000.
        setSpiConfiguration("CURRENT", "MODE0", "MIDDLE", "125");
        
        setInfoDescriptionText("AC Current click can measure alternating currents up to 30A and it features the MCP3201 ADC (analog to digital) converter and the MCP607 CMOS OpAmp, both from Microchip.\n"
                + " The click is designed to run on either 3.3V or 5V power supply. It communicates with the target MCU over an SPI interface, and the AN pin on the mikroBUS\u2122 line.");
        setInfoPageLink("https://shop.mikroe.com/ac-current-click");
        setInfoBoardImageStream(ACcurrentController.class.getResourceAsStream("ac-current-click-thickbox_default-1.jpg"));
        setExampleDescription("Outputs the current in mA measured by the probe");
    }

    @Override
    protected void createCustomKeys() {
        // No click-specific tokens are created, so only the base controller's keys exist.
        super.createCustomKeys();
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
        ACcurrentGenerator generator = new ACcurrentGenerator();
        // The module is set first so the generator can check the example flag through its
        // controller.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("ACcurrent.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // Returned empty, so no initializer routine is registered for this click.
        Map<String, Integer> initializers = new HashMap<>();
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
