/*
 * Sets up the Bluetooth audio click for code generation. The constructor enables UART in both the
 * configuration and capability maps and fills in the info page. createCustomKeys registers tokens
 * for reset, power, command and interrupt pins. load and reloaded add these as three digital
 * outputs and one digital input. getGeneratableItems passes the base properties and the four pin
 * settings to a BluetoothAudioGenerator and appends the base class items. validate warns about any
 * of the reset, command or power pins that is not yet chosen.
 */
package com.microchip.mikrobus.BluetoothAudio;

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

public class BluetoothAudioController extends MIKROBASEController 
{
    /**
     * Keys for the four GPIO pins; null until createCustomKeys sets them, after which they serve
     * as the pin mapper keys.
     */
    protected ITokenKey BTAResetKey;
    protected ITokenKey BTAPwrKey;
    protected ITokenKey BTACmdKey;
    protected ITokenKey BTAInterruptKey;    
    
    public BluetoothAudioController() 
    {
        super();
        //make uart available
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("BTA", "9600", "enabled");
        
        setInfoDescriptionText(
                "If you are getting tired of all those cables you need just to listen to your favorite song over "
                + "speakers, what you need is BT Audio click with Microchip’s RN52 Bluetooth audio module.\n"
                + "\n With onboard 3.5mm jacks for both a microphone and a speaker, this is a complete solution for"
                + " streaming audio from a smartphone or PC over a wireless connection.");

        setInfoPageLink("https://shop.mikroe.com/bt-audio-click");
        // The image file name is split across two string literals that join into one resource
        // name.
        setInfoBoardImageStream(BluetoothAudioController.class.getResourceAsStream("bt-audio-click-thickbox_default-1"
               + ".jpg"));
        setExampleDescription("Pauses and unpauses the connected device every five seconds.");
    }
    
    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // All four pins start with empty defaults, so none is chosen until the user assigns one.
        BTAResetKey = tokenKeys.addCustomKey("BTAResetKey", "");
        BTAPwrKey = tokenKeys.addCustomKey("BTAPwrKey", "");
        BTACmdKey = tokenKeys.addCustomKey("BTACmdKey", "");
        BTAInterruptKey = tokenKeys.addCustomKey("BTAInterruptKey", "");
    }
                
    @Override
    protected void load() 
    {
        super.load();
        // RST, PWR and nCMD are digital outputs; INT is the only input.
        pinMapper.addGPIOPin("RST", BTAResetKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PWR", BTAPwrKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nCMD", BTACmdKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT", BTAInterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() 
    {
        super.reloaded();
        // Repeats the four registrations from load, so the pins are present after a reload as
        // well.
        pinMapper.addGPIOPin("RST", BTAResetKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PWR", BTAPwrKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nCMD", BTACmdKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("INT", BTAInterruptKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }
            
    @Override
    public Collection<IGeneratable> getGeneratableItems() 
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        BluetoothAudioGenerator generator = new BluetoothAudioGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The names given here are the keys the templates read; the INT pin is passed as
        // eventPinSettings.
        generator.addItem("rstPinSettings", pinMapper.getPinSettings(BTAResetKey));
        generator.addItem("pwrPinSettings", pinMapper.getPinSettings(BTAPwrKey));
        generator.addItem("cmdPinSettings", pinMapper.getPinSettings(BTACmdKey));
        generator.addItem("eventPinSettings", pinMapper.getPinSettings(BTAInterruptKey));
        listOfItemsToGenerate.addAll(generator.getItems());
        // The generator's files come first in the list, followed by the base class items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    public Map<String, Integer> getIncludeFiles() 
    {
        // A new map is built on each call; BTA.h is the header that BluetoothAudioGenerator always
        // emits.
        Map<String, Integer> includeFiles = new HashMap<>();
        /* By adding a tuple in the following map, module designer provide a weak linking to the related
         * include file: key define the name of the include file and integer define the position
         * when the include will be done in the bigger MCC picture */
        includeFiles.put("BTA.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() 
    {
        // BTA_Initialize is the only initializer entry, with order value 500.
        Map<String, Integer> initializers = new HashMap<>();
        /*By adding a tuple in the following map, module designer provide a weak linking to the related
        * initializer function */
        initializers.put("BTA_Initialize", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(final Set<ITokenKey> transaction) 
    {
        List<ANotification> statusList = super.validate(transaction);
        // Only the reset, command and power pins are checked; an unassigned INT pin adds no
        // warning.
        if (shouldCreateWarningForPin(BTAResetKey))
            createWarning(statusList, "Select a Reset pin");
        if (shouldCreateWarningForPin(BTACmdKey))
            createWarning(statusList, "Select a Cmd pin");
        if (shouldCreateWarningForPin(BTAPwrKey))
            createWarning(statusList, "Select a Power pin");
        return statusList;
    }
 
    @Override
    protected void moduleLoaded(IModuleController controller)
    {
        // Only delegates to the base class.
        super.moduleLoaded(controller);
    }
    
    @Override
    protected void moduleUnloaded(IModuleController controller)
    {
        // Only delegates to the base class.
        super.moduleUnloaded(controller);
    } 
}
