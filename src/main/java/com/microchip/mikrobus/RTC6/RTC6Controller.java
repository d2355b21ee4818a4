/*
 * Drives the RTC6 click's settings and code output on top of the shared MIKROBASE controller. The
 * constructor marks I2C as configured and supported and INT as configured, then fills the info
 * panel text, the image and the example note. At generation time a fresh RTC6Generator receives
 * the module and the base properties, and its files come ahead of the base controller's items. The
 * include and initializer maps name the header and the init routine that the generated code
 * provides, and the other overrides only delegate to the base.
 */
package com.microchip.mikrobus.RTC6;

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

public class RTC6Controller extends MIKROBASEController {

    public RTC6Controller() {
        super();

    	// I2C goes into both maps, so it is both selected and offered, while INT is added to the
    	// configuration map only.
    	ClickConfiguration.put("I2C", true);
        ClickCapabilities.put("I2C", true);
		ClickConfiguration.put("INT", true);
		setInfoDescriptionText("RTC6 click carries Microchip’s MCP79410 Real-Time Clock/Calendar IC with built-in 64 bytes of battery-backed SRAM an additional 1 Kbit of EEPROM.");
		setInfoPageLink("https://shop.mikroe.com/rtc6-click");
		setInfoBoardImageStream(RTC6Controller.class.getResourceAsStream("rtc6-click-thickbox_default-1.jpg"));
		setExampleDescription("Prints the time");
    }

    @Override
    protected void createCustomKeys(){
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
        List<IGeneratable> listOfItemsToGenerate =
                new ArrayList<IGeneratable>();

        RTC6Generator generator =
                new RTC6Generator();
        // setModule must come before getItems, because getItems reads the module's controller to
        // decide whether to add the example files.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());

        // The base items are appended after the generator's files, so the returned list holds the
        // click's files first.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles =
                new HashMap<String, Integer>();

        // This name matches the header that the generator writes from RTC6_app.h.ftl, and a new
        // single-entry map is built on every call.
        includeFiles.put("RTC6.h",
                         500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers =
                new HashMap<String, Integer>();

        initializers.put("rtc6_Initialize",
                         500);

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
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
