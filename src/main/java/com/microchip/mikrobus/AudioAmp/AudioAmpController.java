/*
 * Configures the AudioAmp click, which talks over I2C and has a FLT line read as a digital input.
 * A custom ampFltKey token holds the chosen FLT pin. load and reloaded both register it with the
 * pin mapper, getGeneratableItems hands its pin settings to the generator, and validate warns when
 * the pin is unset. Generated code pulls in AudioAmp.h, the header the generator writes.
 */
package com.microchip.mikrobus.AudioAmp;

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

public class AudioAmpController extends MIKROBASEController {
    
    protected ITokenKey ampFltKey;
    
    public AudioAmpController() {
        ClickCapabilities.put("I2C", true);
        // I2C is both a capability of this click and part of its active configuration.
        ClickConfiguration.put("I2C", true);
        this.setInfoDescriptionText("AudioAmp click is a mikroBUS™ add-on board that functions as a mono audio "
                + "amplifier. It is driven by a Texas Instruments LM48100Q-Q1 Boomer™ Mono, 1.3W Audio Power Amplifier IC.");
        this.setInfoPageLink("https://shop.mikroe.com/audioamp-click");
        this.setInfoBoardImageStream(AudioAmpController.class.getResourceAsStream("audioamp-click-thickbox_default-1.jpg"));
        this.setExampleDescription("Sets the volume on the amp");
    }

    // load custom tokens into controller
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();   
        // The key is kept in a field so that the pin mapper, the generator and validation all
        // refer to the same FLT token; its default is an empty string.
        this.ampFltKey = tokenKeys.addCustomKey("ampFltKey", "");
    }

    @Override
    protected void load()  {
        // After the base setup, the FLT pin is registered as a digital input bound to ampFltKey.
        super.load(); 
        
        // FLT pin as digital input
        pinMapper.addGPIOPin("FLT", ampFltKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        // Registers FLT again after a reload, matching load.
        super.reloaded();
        
        pinMapper.addGPIOPin("FLT", ampFltKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        
        // add controller generator
        AudioAmpGenerator generator = new AudioAmpGenerator();

        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        // The FLT pin settings reach the templates as fltPinSettings.
        generator.addItem("fltPinSettings", pinMapper.getPinSettings(ampFltKey));
        listOfItemsToGenerate.addAll(generator.getItems());
        
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String , Integer> includeFiles = new HashMap<String, Integer>();
        // AudioAmp.h matches the header name written by AudioAmpGenerator; 500 is the value paired
        // with it in the include map.
        includeFiles.put("AudioAmp.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String , Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }
    
    /*
     * Validate the controller; warns when no FLT pin is selected
     */    
    @Override
    protected List<ANotification> validate( Set<ITokenKey> transaction ) {
        List<ANotification> statusList = super.validate(transaction);
        
        // The base validation's notifications are kept, and the FLT warning is appended to the
        // same list.
        if (shouldCreateWarningForPin(this.ampFltKey)) {
            createWarning(statusList, "Select a FLT pin");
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
