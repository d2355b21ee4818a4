/*
 * Configures the MIC24045 board: it turns on I2C, sets the info text and example description, and
 * adds two digital GPIO pins, PG as an input and EN as an output. Each pin is tracked by a custom
 * token key assigned in createCustomKeys, so those keys must exist before load or reloaded
 * register the pins. getGeneratableItems reads each pin's settings back through the same keys and
 * passes them to a fresh generator with the inherited properties. validate warns when the EN pin
 * needs attention.
 */
package com.microchip.mikrobus.MIC24045;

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

public class MIC24045Controller extends MIKROBASEController {

    /**
     * Token keys for the PG and EN pins; they stay null until createCustomKeys runs, and every pin
     * call below looks the pins up through them.
     */
    protected ITokenKey mic24045PgKey;
    protected ITokenKey mic24045EnKey;

    public MIC24045Controller() {
        // I2C is marked in both the inherited capability map and the inherited configuration map.
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);

        setInfoDescriptionText(
"MIC24045 click carries MIC24045 I2C-programmable, high-efficiency, wide input range, 5A synchronous step-down regulator from Microchip.\nThe click is designed to run on either 3.3V or 5V power supply. It communicates with the target microcontroller over I2C interface with additional functionality provided by the following pins on the mikroBUS™ line: RST, INT.");
        setInfoPageLink("https://shop.mikroe.com/mic24045-click");
        setInfoBoardImageStream(MIC24045Controller.class.getResourceAsStream("mic24045-click-thickbox_default-1.jpg"));
         
        setExampleDescription("Output voltage is swept between 1.98V and 3.42V");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        mic24045PgKey = tokenKeys.addCustomKey("mic24045_PgKey","");
        mic24045EnKey = tokenKeys.addCustomKey("mic24045_EnKey","");
    }

    @Override
    protected void load() {
        super.load();
        pinMapper.addGPIOPin("PG", mic24045PgKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", mic24045EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Registers the same two pins as load, with the same keys, directions and types, so both
        // paths leave an identical pin set.
        pinMapper.addGPIOPin("PG", mic24045PgKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", mic24045EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        MIC24045Generator generator = new MIC24045Generator();

        generator.setModule(getModule());

        // Inherited properties are added before the pin settings, and the generator's files come
        // before the base items in the returned list.
        generator.addItems(super.getProperties());
        generator.addItem("PGPinSettings", pinMapper.getPinSettings(mic24045PgKey));
        generator.addItem("ENPinSettings", pinMapper.getPinSettings(mic24045EnKey));

        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("MIC24045.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // No initializer function is requested, so the map stays empty.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // Only the EN pin is checked here; PG raises no warning.
        if (shouldCreateWarningForPin(mic24045EnKey)) {
            createWarning(statusList, "Select an enable pin");
        }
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
