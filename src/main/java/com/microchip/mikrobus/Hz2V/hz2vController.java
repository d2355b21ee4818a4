/*
 * Configures a click board that turns an input frequency into a DC voltage. The constructor
 * declares PWM and timer use, and createCustomKeys makes the enable, EN-pin and voltage tokens.
 * load, reloaded and unload register and release the EN output pin, getGeneratableItems passes
 * those values to hz2vGenerator, and validate reports pin and timer problems. createCustomKeys has
 * to run before load, because the pin is registered under ENPinKey, and that one key links the pin
 * mapper, the generator item "ENPinSettings" and the validation warning.
 */
package com.microchip.mikrobus.Hz2V;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.TMRSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class hz2vController extends MIKROBASEController
{

    /**
     * Key under which the pin mapper stores the EN pin choice; it is added in load and reloaded,
     * and removed only in unload.
     */
    protected CustomKey ENPinKey;
    protected ITokenKey EnableVal;
    /**
     * Holds the voltage as text with default "3300"; getGeneratableItems parses it and hz2vViewer
     * limits edits to 70 through 3300.
     */
    protected CustomKey voltageValue;

    
    public hz2vController()
    {
        // Configure Bus Keys to generate Header State
        ClickCapabilities.put("PWM",true);
        ClickConfiguration.put("PWM",true);

        ClickCapabilities.put("TMR",true); 
        ClickConfiguration.put("TMR",true); 
        
        setInfoDescriptionText("HZ to V click is a device that can convert input frequency of the signal with virtually any wave shape "
                + "to a DC voltage output, with a level proportional to the input frequency. It has a linear response, and by applying a signal with "
                + "the frequency between 10Hz to 10kHz on its input, he Click board™ will generate a DC voltage, ranging from 0V to 3.3V. "
                + "Hz to V click features very good linearity, covers a wide input frequency range from 10Hz to 10kHz and it has good temperature stability.");
        setInfoPageLink("https://www.mikroe.com/hz-to-v-click");
        setInfoBoardImageStream(hz2vController.class.getResourceAsStream("hz2v_board.jpg"));
        setExampleDescription("This example shows how to use the click with a sample output frequency value.");
    
    }

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // The key names "Enable_Val" and "voltageValue" must match the @MCCCustomToken values in
        // hz2vViewer, which bind the check box and text field to these tokens.
        this.EnableVal = tokenKeys.addCustomKey("Enable_Val", "enabled");
        // Enable pin
        this.ENPinKey = tokenKeys.addCustomKey("ENPinKey", "");
        
        this.voltageValue = tokenKeys.addCustomKey("voltageValue", "3300");
    }    
    
    
    @Override
    protected void load()
    {
        super.load();
        
        pinMapper.addGPIOPin("EN", ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        
    }

    @Override
    protected void reloaded()
    {
        super.reloaded();
        // Re-adds the EN pin with the same arguments as load, after the base class has reloaded,
        // so the pin is registered again.
        pinMapper.addGPIOPin("EN", ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void reload()
    {
        super.reload();
    }

    @Override
    protected void unload()
    {
        super.unload();
        // The base unload runs first, then the pin is released by the same key it was added with.
        pinMapper.removeGPIOPin(ENPinKey);
    }

    
    // ============================================       
    // Generation
    // ============================================
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        hz2vGenerator generator = new hz2vGenerator();
        // The module must be set before getItems is called, because getItems reads the module's
        // controller to decide on example files.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The stored text is parsed as a float and rounded to the nearest integer, so "3300" gives
        // 3300 and "1250.5" gives 1251; text that is not a number makes Float.valueOf throw
        // NumberFormatException.
        float voltageval = Float.valueOf(tokenKeys.getValueForCustomKeyByKey(voltageValue));
        int voltval = Math.round(voltageval);
        generator.addItem("InitVOLTVal", String.valueOf(voltval));
        generator.addItem("ENPinSettings", pinMapper.getPinSettings(ENPinKey));
        // Passes the stored Enable_Val value, default "enabled", under the name EnableVal.
        generator.addItem("EnableVal", tokenStore.getValue(EnableVal));
        
        // This click's files come first, then whatever the base controller generates.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();     
        // The header named here is the one hz2vGenerator always emits as "hz2v.h".
        includeFiles.put("hz2v.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("hz2v_Initialize", 500);
        return initializers;
    }   
 
    
    // ============================================
    // Validation
    // ============================================

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = new ArrayList<>();
        // One warning is added when no EN pin has been chosen.
        if (shouldCreateWarningForPin(ENPinKey))
        {
            createWarning(statusList, "Select Enable pin");
        }      
        
        // The info and hint notices are added on every validation, so the returned list always has
        // at least two entries.
        ANotification hz2vInfo;
        hz2vInfo = new NotificationAlert(this, "Hz to V Click uses Timer and PWM module to generate frequency.");
        hz2vInfo.propertyType().setValue("INFO");
        statusList.add(hz2vInfo);
        
        TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper) SubModuleSubscriberMap.get("TMR");
        // The timer period is compared as text. The warning is skipped only when the subscriber
        // reports exactly "0.000096" (case ignored), which is 96 us. Any other period adds a
        // warning naming the timer publisher, even one inside the 32 us to 8.192 ms range given in
        // the hint.
        if (!timerSubscriber.getPeriodSeconds().equalsIgnoreCase("0.000096"))
        {
            ANotification timerAlert = new NotificationAlert(this, "Configure " + timerSubscriber.getPublisher().toString() + " for 96 us" );
            timerAlert.propertyType().setValue("WARNING");
            statusList.add(timerAlert);            
        }    
        
        ANotification hz2vHint;
        hz2vHint = new NotificationAlert(this, "Adjust the Clock source and Prescaler to have a period between 32 us to 8.192 ms. ");
        hz2vHint.propertyType().setValue("HINT");
        statusList.add(hz2vHint);

        return statusList;
       
    }

}
