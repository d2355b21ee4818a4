/*
 * Sets up the controller for the six-channel gain board. The constructor switches on SPI and fills
 * the info panel, createCustomKeys defines the channel and gain choices, and getGeneratableItems
 * hands the current choices to a fresh GAINAMP2Generator along with the base properties. It
 * reports GAINAMP2.h as its only include file and returns an empty initializer map.
 */
package com.microchip.mikrobus.GAINAMP2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GAINAMP2Controller extends MIKROBASEController
{
    public GAINAMP2Controller()
    {
        super();
        
        // SPI is the only interface key this constructor adds, and it is set true in both the
        // configuration map and the capabilities map.
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);
        this.setSpiConfiguration("GAINAMP2", "MODE0", "MIDDLE", "125");

        
        this.setInfoDescriptionText("GAINAMP2 click is a 6-channel programmable gain amplifier, used to amplify signals on any of the 6 non-inverting input channels up to 32x, in eight discrete steps.");
        this.setInfoPageLink("https://www.mikroe.com/gainamp-2-click");
        this.setInfoBoardImageStream(GAINAMP2Controller.class.getResourceAsStream("GAINAMP2_board.jpg"));
        this.setExampleDescription("This example shows a basic application where a single channel is selected and amplified.");
    }

    @Override
    protected void createCustomKeys()
    {
        // The base keys are created first, and the two combo keys are added after them, each with
        // its first value as the default.
        super.createCustomKeys();
        //Create custom key with default values
        tokenKeys.addCustomKey("comboSettingsChannel", "0");
        // The option keys extend the choice list to channels 0 to 5, six in all, which matches the
        // six inputs named in the info text.
        tokenKeys.addCustomOptionKey("comboSettingsChannel", "1");
        tokenKeys.addCustomOptionKey("comboSettingsChannel", "2");
        tokenKeys.addCustomOptionKey("comboSettingsChannel", "3");
        tokenKeys.addCustomOptionKey("comboSettingsChannel", "4");
        tokenKeys.addCustomOptionKey("comboSettingsChannel", "5");
        
        tokenKeys.addCustomKey("comboSettingsGain", "1x");
        // Gain has eight steps: 1x as the default plus seven options up to 32x. The strings reach
        // the generator exactly as written here.
        tokenKeys.addCustomOptionKey("comboSettingsGain", "2x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "4x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "5x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "8x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "10x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "16x");
        tokenKeys.addCustomOptionKey("comboSettingsGain", "32x");
    }

    @Override
    protected void load()
    {
        super.load();
    }
    
    @Override
    protected void reloaded()
    {
        super.reloaded();
    }
    
    @Override
    protected void unload()
    {
        super.unload();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        GAINAMP2Generator generator = new GAINAMP2Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The current values are read back by key name and added under the same names. If the 8x
        // option is chosen, for example, templates see comboSettingsGain as "8x".
        generator.addItem("comboSettingsChannel", getTokenManager().getValueForCustomKeyByName("comboSettingsChannel"));
        generator.addItem("comboSettingsGain", getTokenManager().getValueForCustomKeyByName("comboSettingsGain"));
        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        // Returns a new map holding only GAINAMP2.h with the value 500. GAINAMP2Generator renders
        // this header from GAINAMP2_app.h.ftl, and the base class's include files are not merged
        // in.
        includeFiles.put("GAINAMP2.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers() 
    {
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }
}
