/*
 * Sets up the StereoAmp click on I2C with two digital input pins and turns that setup into
 * generated code. createCustomKeys makes one token key per pin, and load and reloaded register
 * both keys with the pin mapper. getGeneratableItems passes the base properties and both pins'
 * settings to a StereoAmpGenerator. validate warns for each pin that is still unset.
 */
package com.microchip.mikrobus.StereoAmp;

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

public class StereoAmpController extends MIKROBASEController {

    /**
     * Token keys for the FLL and FLR pins. Both are null until createCustomKeys runs, and load,
     * reloaded, getGeneratableItems and validate all rely on them.
     */
    protected ITokenKey ampFllKey;
    protected ITokenKey ampFlrKey;

    public StereoAmpController() {

        // I2C is marked in both the capabilities and the configuration maps. Unlike the SPI click,
        // no bus settings are given here.
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);

        setInfoDescriptionText("StereoAmp click functions as a stereo amplifier and is ideal for battery operated devices or as a lab amplifier. It features two LM48100Q-Q1 Boomer\u2122 single supply, mono, bridge-tied load amplifier ICs by Texas Instruments. The LM48100Q-Q1 has output fault detection and I2C volume control.");

        setInfoPageLink("https://shop.mikroe.com/stereoamp-click");
        setInfoBoardImageStream((StereoAmpController.class.getResourceAsStream("stereoamp-click-thickbox_default-1.jpg")));

        setExampleDescription("Sets the volume on the amp");
    }

    @Override

    //Create custom keys for the FLL and FLR input pins
    protected void createCustomKeys() {

        super.createCustomKeys();

        ampFllKey = tokenKeys.addCustomKey("ampFllKey", "");
        ampFlrKey = tokenKeys.addCustomKey("ampFlrKey", "");
    }

    @Override
    protected void load() {
        super.load();

        pinMapper.addGPIOPin("FLL", ampFllKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FLR", ampFlrKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }
    
    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the two registrations from load, so both input pins are mapped after a reload as
        // well as after a first load.
        pinMapper.addGPIOPin("FLL", ampFllKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FLR", ampFlrKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        StereoAmpGenerator generator = new StereoAmpGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Each pin's settings are stored under its own name, fllPinSettings and flrPinSettings,
        // after the base properties.
        generator.addItem("fllPinSettings", pinMapper.getPinSettings(ampFllKey));
        generator.addItem("flrPinSettings", pinMapper.getPinSettings(ampFlrKey));

        // setModule must run before this call, because StereoAmpGenerator.getItems reads the
        // controller from the module. This click's files come before the base items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Only StereoAmp.h is listed, the header that StereoAmpGenerator writes.
        includeFiles.put("StereoAmp.h", 500);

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

        // The two checks run separately. With neither pin chosen, the base list gains two
        // warnings, FLL first and then FLR.
        if (shouldCreateWarningForPin(ampFllKey)) {
            createWarning(statusList, "Select a FLL pin");
        }
        if (shouldCreateWarningForPin(ampFlrKey)) {
            createWarning(statusList, "Select a FLR pin");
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
