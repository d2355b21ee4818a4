/*
 * Sets up the LED7X10R module to use SPI and replaces the default SPI chip-select pin with three
 * digital output pins: latch, row reset and row clock. Those three pins' settings are passed to
 * the generator along with the base properties. createCustomKeys must run before load or reloaded,
 * because the three token keys are null until it runs and those methods hand them to the pin
 * mapper. Validation warns for each custom pin that is not yet selected, and drops the inherited
 * chip-select warning because that pin is removed.
 */
package com.microchip.mikrobus.LED7X10R;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LED7X10RController extends MIKROBASEController {

    /**
     * Token keys for the three custom signals are null until createCustomKeys assigns them. load,
     * reloaded, getGeneratableItems and validate all read them.
     */
    protected ITokenKey latchPin;
    protected ITokenKey rowReset;
    protected ITokenKey rowClock;
    

    public LED7X10RController() {
        super();
       
        // Marks SPI as both used and supported by this click in the maps inherited from
        // MIKROBASEController.
        ClickConfiguration.put("SPI", true);       //SPI Configuration Used by Click
        ClickCapabilities.put("SPI", true);        

        setSpiConfiguration("LED7X10R", "MODE0", "MIDDLE", "8000");
        
        
        
        
        this.setInfoDescriptionText("7x10 R click can be used for displaying letters on display with 7x5 font resolution. It carries a matrix of 70 green LEDs driven by a pair of 8-bit serial-in, parallel-out shift registers, a Darlington Transistor array and a Johnson counter. ");
        this.setInfoPageLink("https://shop.mikroe.com/7x10-r-click");
        this.setInfoBoardImageStream(LED7X10RController.class.getResourceAsStream("LED7X10R_front.jpg"));
        String exampleString = "This example scrolls MICROCHIP and displays the Microchip logo";
        this.setExampleDescription(exampleString);
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Create token keys for any custom signals
        latchPin = tokenKeys.addCustomKey("LT", "");
        rowReset = tokenKeys.addCustomKey("RR", "");
        rowClock = tokenKeys.addCustomKey("RC", "");

    }

    @Override
    protected void load() {
        // The base load runs first, and the chip-select removal and custom pins below are applied
        // on top of what it sets up.
        super.load();

        //Remove default SPI chip select pin
        pinMapper.removeGPIOPin(spiSSKey);

        // Add the custom signal pins
        pinMapper.addGPIOPin("LT", this.latchPin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RR", this.rowReset, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RC", this.rowClock, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void reloaded() {
        // Repeats the pin changes from load, so that after a reload the chip-select pin is again
        // removed and the three custom pins are mapped again.
        super.reloaded();
        //Remove default SPI chip select pin
        pinMapper.removeGPIOPin(spiSSKey);

        // Add the custom signal pins
        pinMapper.addGPIOPin("LT", this.latchPin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RR", this.rowReset, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RC", this.rowClock, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // The generator gets the base properties plus the pin settings of each custom pin, so its
        // templates can use the LT, RR and RC pins. The generator's files come before the base
        // controller's items in the returned list.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        LED7X10RGenerator generator = new LED7X10RGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        generator.addItems(pinMapper.getPinSettings(this.latchPin));
        generator.addItems(pinMapper.getPinSettings(this.rowReset));
        generator.addItems(pinMapper.getPinSettings(this.rowClock));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Each header gets the value 500. The example header is added only when an example is
        // requested, matching the condition the generator uses to emit it.
        includeFiles.put("LED7X10R.h", 500);

        if (((LED7X10RController) module.getController()).getMustGenerateExample()) {
            includeFiles.put("LED7X10R_example.h", 500);

        }
        
        return includeFiles;
    }

    /**
     * Returns an empty map, so this module adds no initializers.
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base class's notifications and adds one warning for each custom pin that
        // shouldCreateWarningForPin flags.
        List<ANotification> statusList = super.validate(transaction);

        
        if (shouldCreateWarningForPin(this.latchPin)) {
            createWarning(statusList, "Select a Latch Pin");
        }

        if (shouldCreateWarningForPin(this.rowReset)) {
            createWarning(statusList, "Select a Row Reset Pin");
        }

        if (shouldCreateWarningForPin(this.rowClock)) {
            createWarning(statusList, "Select a Row Clock Pin");
        }
        
        // Finds the inherited chip-select warning by its text, ignoring case, since that pin is
        // removed in load. If several notifications match, only the last one found is removed. If
        // none match, remove(null) leaves the list unchanged unless the list holds a null.
        Iterator<ANotification> iStatus = statusList.iterator();
        ANotification currStatus;
        ANotification removeSPINotification = null;
        while (iStatus.hasNext()) {
            //Grab the current error status object
            currStatus = iStatus.next();
            
            if (currStatus.propertyDescription().getValue().equalsIgnoreCase("Select a SPI chip select pin")) {
                removeSPINotification = currStatus;
            }
        }

        statusList.remove(removeSPINotification);

        return statusList;
    }

    /**
     * moduleLoaded and moduleUnloaded only delegate to the base class; this module adds no
     * handling of its own when other modules load or unload.
     */
    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller); 
    }
}
