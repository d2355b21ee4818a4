/*
 * Holds the ADC3 click's settings and turns them into code-generation items. createCustomKeys
 * registers an input-channel key, plus a resolution key and a gain key for each of the four
 * channels, each with a default and its allowed options; the viewer's combo boxes use these same
 * key names. When generation runs, getGeneratableItems reads the current key values and maps the
 * resolution and gain labels to the symbol names the templates use. It hands them to a fresh
 * ADC3Generator together with the inherited properties. validate runs after the base checks and
 * may append a warning.
 */
package com.microchip.mikrobus.ADC3;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ADC3Controller extends MIKROBASEController {

    protected ITokenKey ADC3CustomKey;
    
    /**
     * Key for the input channel the example reads; its choices are CH1 to CH4.
     */
    protected CustomKey inputSelect;
    
    /**
     * Resolution key per channel; it holds "12-bit", "14-bit" or "16-bit" and is turned into a
     * sample-rate symbol in getGeneratableItems.
     */
    protected CustomKey ch1ResSelect;       
    protected CustomKey ch2ResSelect;       
    protected CustomKey ch3ResSelect;       
    protected CustomKey ch4ResSelect;       

    /**
     * Gain key per channel; it holds "x1", "x2", "x4" or "x8" and is turned into a PGA symbol in
     * getGeneratableItems.
     */
    protected CustomKey ch1GainSelect;
    protected CustomKey ch2GainSelect;
    protected CustomKey ch3GainSelect;
    protected CustomKey ch4GainSelect;
        
    public ADC3Controller() {

        // Records I2C as both a capability and the active configuration of this click, in the maps
        // inherited from the base controller.
        ClickCapabilities.put("I2C",true);
        ClickConfiguration.put("I2C", true);
        
        setInfoDescriptionText("ADC3 click carries Microchip’s MCP3428 "
                + "16-bit multichannel analog-to-digital converter. The click has four "
                + "pairs of screw terminals onboard, letting you access the chip’s "
                + "four differential input channels.");
        
        setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/adc-3");
        
        // The board picture is read as a resource stored beside this class and its stream is
        // passed to the base controller.
        setInfoBoardImageStream(ADC3Controller.class.getResourceAsStream("adc3_board.jpg"));
        
        setExampleDescription("This example shows a basic way of reading "
                + "the conversion result from one of the click's channels. "
                + "Set Channel 1 as the default input channel, set the "
                + "resolution and gain as needed, and feed a signal to CH1.");
    }    
   
    /**
     * Starts from the base class's notifications and appends one WARNING notification with the
     * text "Add Signals" when the inherited custom key holds "NewValue" in any letter case; the
     * hasKey and hasValue checks stop the cast and comparison from running when the entry is
     * absent.
     */
    @Override
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // add conditions to be validated
        List<ANotification> statusList = super.validate(transaction);

        
        //custom validate example
        if(store.hasKey(MIKROBASECustomKey) && store.hasValue(MIKROBASECustomKey)){
            String customValue = (String) store.getValue(MIKROBASECustomKey);
            if (customValue.equalsIgnoreCase("NewValue")){
                ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }

        return statusList;
	}

	@Override
	protected void createCustomKeys() {
		// Base keys are created first, then the ADC3 keys below are added to the same tokenKeys
		// registry.
		super.createCustomKeys();

        ADC3CustomKey = tokenKeys.addCustomKey("ADC3_CustomKeyName", "InitialValue");
        
        // The value given to addCustomKey is the default (CH1 here) and addCustomOptionKey adds
        // the other choices under the same name, which must match the viewer's @MCCCustomToken
        // names.
        inputSelect = tokenKeys.addCustomKey("inputSelect", "CH1");
        tokenKeys.addCustomOptionKey("inputSelect", "CH2");
        tokenKeys.addCustomOptionKey("inputSelect", "CH3");
        tokenKeys.addCustomOptionKey("inputSelect", "CH4");
        
        // Each channel starts at 12-bit; the option strings must stay spelled as compared in
        // getGeneratableItems, since any other text falls through to the 16-bit symbol.
        ch1ResSelect = tokenKeys.addCustomKey("ch1ResSelect", "12-bit");
        tokenKeys.addCustomOptionKey("ch1ResSelect", "14-bit");
        tokenKeys.addCustomOptionKey("ch1ResSelect", "16-bit");

        ch2ResSelect = tokenKeys.addCustomKey("ch2ResSelect", "12-bit");
        tokenKeys.addCustomOptionKey("ch2ResSelect", "14-bit");
        tokenKeys.addCustomOptionKey("ch2ResSelect", "16-bit");
        
        ch3ResSelect = tokenKeys.addCustomKey("ch3ResSelect", "12-bit");
        tokenKeys.addCustomOptionKey("ch3ResSelect", "14-bit");
        tokenKeys.addCustomOptionKey("ch3ResSelect", "16-bit");
        
        ch4ResSelect = tokenKeys.addCustomKey("ch4ResSelect", "12-bit");
        tokenKeys.addCustomOptionKey("ch4ResSelect", "14-bit");
        tokenKeys.addCustomOptionKey("ch4ResSelect", "16-bit");

        // Gains start at x1; any label that matches none of x1, x2 or x4 is generated as PGA_X8.
        ch1GainSelect = tokenKeys.addCustomKey("ch1GainSelect", "x1");
        tokenKeys.addCustomOptionKey("ch1GainSelect", "x2");
        tokenKeys.addCustomOptionKey("ch1GainSelect", "x4");
        tokenKeys.addCustomOptionKey("ch1GainSelect", "x8");

        ch2GainSelect = tokenKeys.addCustomKey("ch2GainSelect", "x1");
        tokenKeys.addCustomOptionKey("ch2GainSelect", "x2");
        tokenKeys.addCustomOptionKey("ch2GainSelect", "x4");
        tokenKeys.addCustomOptionKey("ch2GainSelect", "x8");
        
        ch3GainSelect = tokenKeys.addCustomKey("ch3GainSelect", "x1");
        tokenKeys.addCustomOptionKey("ch3GainSelect", "x2");
        tokenKeys.addCustomOptionKey("ch3GainSelect", "x4");
        tokenKeys.addCustomOptionKey("ch3GainSelect", "x8");
        
        ch4GainSelect = tokenKeys.addCustomKey("ch4GainSelect", "x1");
        tokenKeys.addCustomOptionKey("ch4GainSelect", "x2");
        tokenKeys.addCustomOptionKey("ch4GainSelect", "x4");
        tokenKeys.addCustomOptionKey("ch4GainSelect", "x8");
        
        
    }
    
    @Override
    protected void load() {
        super.load();
    }
    
    @Override
    protected void reload() {
        super.reload();
    }            
        
    /**
     * No work is done after a reload.
     */
    @Override
    protected void reloaded() {
    }

    /**
     * Builds a new generator on every call, so no items carry over between generations; the
     * click's own items come first in the returned list and the base controller's generatable
     * items follow.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        ADC3Generator generator = new ADC3Generator();
        generator.setModule(getModule());
        // Inherited properties are added before the ADC3-specific values.
        generator.addItems(super.getProperties());

        //example of a custom item generation configuration  
        generator.addItem("inputSelect", tokenKeys.getValueForCustomKeyByKey(inputSelect));

        // Maps a resolution label to a template symbol: "12-bit" gives SPS240_12B, "14-bit" gives
        // SPS60_14B and anything else gives SPS15_16B. For example "14-bit" fails the first
        // equalsIgnoreCase test, passes the second and yields SPS60_14B; because case is ignored,
        // "14-BIT" maps the same way.
        String ch1Res = tokenKeys.getValueForCustomKeyByKey(ch1ResSelect).equalsIgnoreCase("12-bit") ?
                "SPS240_12B" :
                        tokenKeys.getValueForCustomKeyByKey(ch1ResSelect).equalsIgnoreCase("14-bit") ?
                        "SPS60_14B" :
                                "SPS15_16B";
        // Channels 2 to 4 repeat the same mapping, each on its own key.
        String ch2Res = tokenKeys.getValueForCustomKeyByKey(ch2ResSelect).equalsIgnoreCase("12-bit") ?
                "SPS240_12B" :
                        tokenKeys.getValueForCustomKeyByKey(ch2ResSelect).equalsIgnoreCase("14-bit") ?
                        "SPS60_14B" :
                                "SPS15_16B";
        String ch3Res = tokenKeys.getValueForCustomKeyByKey(ch3ResSelect).equalsIgnoreCase("12-bit") ?
                "SPS240_12B" :
                        tokenKeys.getValueForCustomKeyByKey(ch3ResSelect).equalsIgnoreCase("14-bit") ?
                        "SPS60_14B" :
                                "SPS15_16B";
        String ch4Res = tokenKeys.getValueForCustomKeyByKey(ch4ResSelect).equalsIgnoreCase("12-bit") ?
                "SPS240_12B" :
                        tokenKeys.getValueForCustomKeyByKey(ch4ResSelect).equalsIgnoreCase("14-bit") ?
                        "SPS60_14B" :
                                "SPS15_16B";
        
        
        // Item names reuse the key names, but the values are the mapped symbols, not the labels
        // shown to the user.
        generator.addItem("ch1ResSelect", ch1Res);
        generator.addItem("ch2ResSelect", ch2Res);
        generator.addItem("ch3ResSelect", ch3Res);
        generator.addItem("ch4ResSelect", ch4Res);

        // Gain labels map the same way: "x1" to PGA_X1, "x2" to PGA_X2, "x4" to PGA_X4, and any
        // other value, "x8" included, to PGA_X8, so "x8" is reached only after three failed
        // comparisons.
        String ch1Gain = tokenKeys.getValueForCustomKeyByKey(ch1GainSelect).equalsIgnoreCase("x1") ?
                "PGA_X1" :
                    tokenKeys.getValueForCustomKeyByKey(ch1GainSelect).equalsIgnoreCase("x2") ?
                            "PGA_X2" :
                                tokenKeys.getValueForCustomKeyByKey(ch1GainSelect).equalsIgnoreCase("x4") ?
                                        "PGA_X4" :
                                                "PGA_X8";
        String ch2Gain = tokenKeys.getValueForCustomKeyByKey(ch2GainSelect).equalsIgnoreCase("x1") ?
                    "PGA_X1" :
                        tokenKeys.getValueForCustomKeyByKey(ch2GainSelect).equalsIgnoreCase("x2") ?
                                "PGA_X2" :
                                    tokenKeys.getValueForCustomKeyByKey(ch2GainSelect).equalsIgnoreCase("x4") ?
                                            "PGA_X4" :
                                                    "PGA_X8";
        String ch3Gain = tokenKeys.getValueForCustomKeyByKey(ch3GainSelect).equalsIgnoreCase("x1") ?
                        "PGA_X1" :
                            tokenKeys.getValueForCustomKeyByKey(ch3GainSelect).equalsIgnoreCase("x2") ?
                                    "PGA_X2" :
                                        tokenKeys.getValueForCustomKeyByKey(ch3GainSelect).equalsIgnoreCase("x4") ?
                                                "PGA_X4" :
                                                        "PGA_X8";
        String ch4Gain = tokenKeys.getValueForCustomKeyByKey(ch4GainSelect).equalsIgnoreCase("x1") ?
                                "PGA_X1" :
                                    tokenKeys.getValueForCustomKeyByKey(ch4GainSelect).equalsIgnoreCase("x2") ?
                                            "PGA_X2" :
                                                tokenKeys.getValueForCustomKeyByKey(ch4GainSelect).equalsIgnoreCase("x4") ?
                                                        "PGA_X4" :
                                                                "PGA_X8";
        
        
        generator.addItem("ch1GainSelect", ch1Gain);
        generator.addItem("ch2GainSelect", ch2Gain);
        generator.addItem("ch3GainSelect", ch3Gain);
        generator.addItem("ch4GainSelect", ch4Gain);

        // generator.getItems() supplies the template files, and the base controller's items are
        // appended after them.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    /**
     * Unloading, like load and reload above, is left to the base controller.
     */
    @Override
    protected void unload() {
        super.unload();
    }            
          
    @Override
    protected void moduleUnloaded(IModuleController mc) {
        super.moduleUnloaded(mc);
    }
}
