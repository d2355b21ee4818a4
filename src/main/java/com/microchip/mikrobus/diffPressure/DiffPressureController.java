/*
 * Configures the pressure click to use SPI, supplies its info-page text and board image, and
 * builds its code-generation items. getGeneratableItems feeds a DiffPressureGenerator with the
 * base properties plus one extra value, the SDI port bit found by matching the SPI instance's SDI
 * function against the pins selected in the pin manager. validate warns when example code is
 * wanted but no UART-type module is loaded.
 */
package com.microchip.mikrobus.diffPressure;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.BasePinManagerController;
import com.microchip.mcc.core.pinManager.Function;
import com.microchip.mcc.core.pinManager.Pin;
import com.microchip.mcc.core.service.IPinService;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiffPressureController
        extends MIKROBASEController {

    public DiffPressureController() {
        super();
        // SPI is marked both configured and supported before the SPI settings are registered under
        // the name DIFF_PRESSURE.
        this.ClickConfiguration.put("SPI", true);
        this.ClickCapabilities.put("SPI", true);
        setSpiConfiguration("DIFF_PRESSURE", "MODE1", "END", "1000"); 

        setInfoDescriptionText("Diff pressure click is a mikroBUS add-on board carrying an NXP MPXV5010DP "+  
            "signal conditioned, temperature compensated and calibrated pressure sensor with "+
            "two axial ports to accommodate industrial grade tubing");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/diff-pressure");
        setInfoBoardImageStream(DiffPressureController.class.getResourceAsStream("diffpressure_board.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor.\n"
          + "This example uses printf. Therefore remember to load EUSART.");     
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
    protected void reloaded() {
        super.reloaded();

    }

    @Override
    protected void unload() {
        super.unload();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        DiffPressureGenerator generator = new DiffPressureGenerator();

        //Add in the information to generate code.
        generator.setModule(this.getModule());
        // setModule must come first, since the generator's getItems reads the module's controller;
        // base properties are added before the SDI entry.
        generator.addItems(super.getProperties());

        // The cast reaches the device state, whose map gives, for each pin, the functions
        // currently selected on it.
        IPinService pinManager = (IPinService) ServiceFactory.getPinManagerService().get();
        Map<Pin, Set<Function>> pinMap =
          ((BasePinManagerController)pinManager).getDeviceState().getSelectedFunctions();

        //Find the SDI pin
        String sdiPort = "";
        Map<String, Object> spiSDIPin = new HashMap<>();

        //Get the SPI instance this click is using
        String msspInstance = (String) SubModuleSubscriberMap.get("SPI").getFunctionMap().get("spiTypesHeader");
        // Strips the header name to the instance number, e.g. "spi1.h" gives "1" and then "SDI1"
        // below; a missing header leaves null and skips the search.
        msspInstance = msspInstance == null ? null : msspInstance.replace("spi", "").replace(".h", "");
        if (msspInstance != null) { //Find the SDI pin
            msspInstance = "SDI" + msspInstance;
            Set<Function> functionMap = new HashSet<>();

            // search the selected pins for the SDI function
            if (!pinMap.isEmpty()) {

                // The inner break ends only the function loop, so the outer loop checks sdiPort to
                // stop at the first pin that matches.
                for (Pin pinSelected : pinMap.keySet()) {
                    functionMap = pinMap.get(pinSelected);
                    for (Function functionSelected : functionMap) {
                        if (functionSelected.getName().equals(msspInstance)) {
                            // The port letter is the pin name's second character, e.g. pin "RC4"
                            // gives "PORTCbits.RC4".
                            sdiPort = "PORT" + pinSelected.getName().charAt(1) + "bits." + pinSelected.getName();
                            break;
                        }
              }

                    if (!sdiPort.isEmpty()) {
                        break;
                    }
                }
            }
        }
        // The key is put even when no pin matched, and then holds an empty string.
        spiSDIPin.put("spiSDIPinSetting", sdiPort);

        generator.addItems(spiSDIPin);

        listOfItemsToGenerate.addAll(generator.getItems());

        // Generator files come first; the base controller's items follow them.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Returns a new map on each call; the value 500 is passed through as given.
        includeFiles.put("DiffPressure.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("DiffPressure_Initialize", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        //Check if UART is loaded
        boolean isUARTModuleLoaded = false;
        // Any loaded module whose name contains "UART" counts, which also covers names containing
        // "EUSART"; the scan stops at the first match.
        for ( IModule module : ServiceFactory.getModuleService().getLoadedModules() ) {
            if( (module.getName().contains("EUSART") || (module.getName().contains("UART"))) ) {
                isUARTModuleLoaded = true;
                break;
            }
        }

        // The warning is raised only when example code is to be generated, since the example
        // prints with printf.
        if( !isUARTModuleLoaded && super.getMustGenerateExample() )
            super.createWarning(statusList, "Configure EUSART/UART for Click Example.");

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
