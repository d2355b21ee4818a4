/*
 * Configures a click board module for a pulse-oximetry and heart-rate sensor. The constructor
 * flags I2C and delay support and sets the info text. createCustomKeys registers the
 * user-selectable settings with their defaults and options, and getGeneratableItems reads the
 * chosen labels back and turns them into constant names for the code templates. The labels written
 * in createCustomKeys must match the strings compared in getGeneratableItems, because an unmatched
 * label falls through to the last constant of its chain. validate adds one warning on top of the
 * base checks, and the lifecycle overrides only delegate to the base class.
 */
package com.microchip.mikrobus.heartrate;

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

public class HeartrateController extends MIKROBASEController
{

    /**
     * Token created with the value "InitialValue"; validate raises a warning only when its value
     * is "NewValue", ignoring case, so by default it adds nothing.
     */
    protected ITokenKey HeartrateCustomKey;

    /**
     * Handles returned by addCustomKey in createCustomKeys; they are null until that method has
     * run, and getGeneratableItems passes each one to the token manager to fetch the label the
     * user picked.
     */
    protected CustomKey modeSelect;
    protected CustomKey srSelect;
    protected CustomKey pwSelect;
    protected CustomKey irSelect;
    protected CustomKey redSelect;
    /**
     * hiresSelect and the four keys below it are two-option keys whose labels are exactly
     * "enabled" or "disabled", and getGeneratableItems compares them case-sensitively.
     */
    protected CustomKey hiresSelect;
    protected CustomKey hrEnabled;
    protected CustomKey spo2Enabled;
    protected CustomKey tempEnabled;
    protected CustomKey fifoEnabled;
    


    
    
    public HeartrateController()
    {        
        // Sets I2C and DELAY to true in both the capability map and the configuration map
        // inherited from the base controller.
        ClickCapabilities.put("I2C", true);//Set the click require I2C communication

        ClickConfiguration.put("I2C", true);
        
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);

        this.setInfoDescriptionText("Heart Rate click carries Maxim\u2019s MAX30100 integrated pulse oximetry and heart-rate sensor. It\u2019s an optical sensor that derives its readings from emitting two wavelengths of light from two LEDs.");

        this.setInfoPageLink("http://www.mikroe.com/click/heart-rate/");

        this.setInfoBoardImageStream(HeartrateController.class.getResourceAsStream("heartrate_board.jpg"));
        // The example expects HR-only mode, 100 SPS, 1600 us pulse width and 50.0 mA on both LEDs.
        // These differ from the defaults set in createCustomKeys (50 SPS, 200 us, 0.0 mA), so the
        // user has to change them for the example to match.
        this.setExampleDescription("This example shows a basic way of obtaining a bpm reading using the sensor. Required: HR_ONLY mode; SPS100; PW1600; IR LED & RED LED Currents 50.0mA");
    }

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();//This will create all the token from MIKROBASE, these token are require to run MIKROBASE feature.

        // The value passed to addCustomKey becomes the key's default, and each addCustomOptionKey
        // call with the same name appends one more choice; for example srSelect starts at "50 SPS"
        // and offers eight rates in all.
        HeartrateCustomKey = tokenKeys.addCustomKey("Heartrate_CustomKeyName", "InitialValue");
        
        modeSelect = tokenKeys.addCustomKey("modeSelect", "Heart-Rate (HR) Only");
        tokenKeys.addCustomOptionKey("modeSelect", "Pulse Oximeter (SPO2)");
        
        srSelect = tokenKeys.addCustomKey("srSelect", "50 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "100 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "167 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "200 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "400 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "600 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "800 SPS");
        tokenKeys.addCustomOptionKey("srSelect", "1000 SPS");
        
        pwSelect = tokenKeys.addCustomKey("pwSelect", "200 us");
        tokenKeys.addCustomOptionKey("pwSelect", "400 us");
        tokenKeys.addCustomOptionKey("pwSelect", "800 us");
        tokenKeys.addCustomOptionKey("pwSelect", "1600 us");
        
        // The sixteen current labels here and in redSelect must stay identical to the strings
        // tested in getGeneratableItems, or a selection will fall through to I50.
        irSelect = tokenKeys.addCustomKey("irSelect", "0.0 mA");
        tokenKeys.addCustomOptionKey("irSelect", "4.4 mA");
        tokenKeys.addCustomOptionKey("irSelect", "7.6 mA");
        tokenKeys.addCustomOptionKey("irSelect", "11.0 mA");
        tokenKeys.addCustomOptionKey("irSelect", "14.2 mA");
        tokenKeys.addCustomOptionKey("irSelect", "17.4 mA");
        tokenKeys.addCustomOptionKey("irSelect", "20.8 mA");
        tokenKeys.addCustomOptionKey("irSelect", "24.0 mA");
        tokenKeys.addCustomOptionKey("irSelect", "27.1 mA");
        tokenKeys.addCustomOptionKey("irSelect", "30.6 mA");
        tokenKeys.addCustomOptionKey("irSelect", "33.8 mA");
        tokenKeys.addCustomOptionKey("irSelect", "37.0 mA");
        tokenKeys.addCustomOptionKey("irSelect", "40.2 mA");
        tokenKeys.addCustomOptionKey("irSelect", "43.6 mA");
        tokenKeys.addCustomOptionKey("irSelect", "46.8 mA");
        tokenKeys.addCustomOptionKey("irSelect", "50.0 mA");
        
        redSelect = tokenKeys.addCustomKey("redSelect", "0.0 mA");
        tokenKeys.addCustomOptionKey("redSelect", "4.4 mA");
        tokenKeys.addCustomOptionKey("redSelect", "7.6 mA");
        tokenKeys.addCustomOptionKey("redSelect", "11.0 mA");
        tokenKeys.addCustomOptionKey("redSelect", "14.2 mA");
        tokenKeys.addCustomOptionKey("redSelect", "17.4 mA");
        tokenKeys.addCustomOptionKey("redSelect", "20.8 mA");
        tokenKeys.addCustomOptionKey("redSelect", "24.0 mA");
        tokenKeys.addCustomOptionKey("redSelect", "27.1 mA");
        tokenKeys.addCustomOptionKey("redSelect", "30.6 mA");
        tokenKeys.addCustomOptionKey("redSelect", "33.8 mA");
        tokenKeys.addCustomOptionKey("redSelect", "37.0 mA");
        tokenKeys.addCustomOptionKey("redSelect", "40.2 mA");
        tokenKeys.addCustomOptionKey("redSelect", "43.6 mA");
        tokenKeys.addCustomOptionKey("redSelect", "46.8 mA");
        tokenKeys.addCustomOptionKey("redSelect", "50.0 mA");
                
        // Each of the five toggles from here on defaults to "enabled", with "disabled" as the only
        // other option.
        hiresSelect = tokenKeys.addCustomKey("hiresSelect", "enabled");
        tokenKeys.addCustomOptionKey("hiresSelect", "disabled");
        
        hrEnabled = tokenKeys.addCustomKey("hrEnabled", "enabled");
        tokenKeys.addCustomOptionKey("hrEnabled", "disabled");
        
        spo2Enabled = tokenKeys.addCustomKey("spo2Enabled", "enabled");
        tokenKeys.addCustomOptionKey("spo2Enabled", "disabled");
        
        tempEnabled = tokenKeys.addCustomKey("tempEnabled", "enabled");
        tokenKeys.addCustomOptionKey("tempEnabled", "disabled");
        
        fifoEnabled = tokenKeys.addCustomKey("fifoEnabled", "enabled");
        tokenKeys.addCustomOptionKey("fifoEnabled", "disabled");
    }
    
    /**
     * This hook and the four lifecycle overrides below add no behaviour of their own and delegate
     * straight to the base class.
     */
    @Override
    protected void load()
    {
            super.load();
    }
    
    @Override
    protected void reload()
    {
            super.reload();
    }
    
    @Override
    protected void reloaded()
    {
            super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        // The list gets the click-specific files first and then the base module's files from
        // super.getGeneratableItems.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        
        // setModule has to come before getItems, because HeartrateGenerator.getItems reads the
        // controller through the module to decide whether to add the example files.
        HeartrateGenerator generator = new HeartrateGenerator();
        generator.setModule(this.getModule());

        // Add the properties map for freeMarker
        generator.addItems(super.getProperties());
        
        // Case-insensitive match: only "Heart-Rate (HR) Only" gives HR_ONLY; every other value,
        // including the SPO2 option, gives SPO2_EN.
        generator.addItem("modeSelect", tokenKeys.getValueForCustomKeyByKey(modeSelect).equalsIgnoreCase("Heart-Rate (HR) Only") ? "HR_ONLY" :
            "SPO2_EN");
        
        // Each label is tested in turn and the first match wins; for example "167 SPS" fails the
        // first two tests and yields SR167. Anything that matches none of the first seven, whether
        // "1000 SPS" or an unexpected string, becomes SR1000.
        generator.addItem("srSelect", tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("50 SPS") ? "SR50" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("100 SPS") ? "SR100" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("167 SPS") ? "SR167" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("200 SPS") ? "SR200" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("400 SPS") ? "SR400" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("600 SPS") ? "SR600" :
                tokenKeys.getValueForCustomKeyByKey(srSelect).equalsIgnoreCase("800 SPS") ? "SR800" :
                "SR1000");
        
        // Same fall-through pattern: "1600 us" or any text not matched above yields PW1600.
        generator.addItem("pwSelect", tokenKeys.getValueForCustomKeyByKey(pwSelect).equalsIgnoreCase("200 us") ? "PW200" :
                tokenKeys.getValueForCustomKeyByKey(pwSelect).equalsIgnoreCase("400 us") ? "PW400" :
                tokenKeys.getValueForCustomKeyByKey(pwSelect).equalsIgnoreCase("800 us") ? "PW800" :
                "PW1600");
        
        // Labels map to constant names rounded to whole milliamps, so "7.6 mA" becomes I8 and
        // "30.6 mA" becomes I31. An unmatched label, including "50.0 mA", becomes I50. The value
        // is fetched again for every test in the chain.
        generator.addItem("irSelect", tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("0.0 mA") ? "I0" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("4.4 mA") ? "I4" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("7.6 mA") ? "I8" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("11.0 mA") ? "I11" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("14.2 mA") ? "I14" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("17.4 mA") ? "I17" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("20.8 mA") ? "I21" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("24.0 mA") ? "I24" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("27.1 mA") ? "I27" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("30.6 mA") ? "I31" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("33.8 mA") ? "I34" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("37.0 mA") ? "I37" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("40.2 mA") ? "I40" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("43.6 mA") ? "I44" :
                tokenKeys.getValueForCustomKeyByKey(irSelect).equalsIgnoreCase("46.8 mA") ? "I47" :
                "I50");
        
        // Uses the same label-to-constant table as irSelect, so both chains must be edited
        // together.
        generator.addItem("redSelect", tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("0.0 mA") ? "I0" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("4.4 mA") ? "I4" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("7.6 mA") ? "I8" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("11.0 mA") ? "I11" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("14.2 mA") ? "I14" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("17.4 mA") ? "I17" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("20.8 mA") ? "I21" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("24.0 mA") ? "I24" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("27.1 mA") ? "I27" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("30.6 mA") ? "I31" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("33.8 mA") ? "I34" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("37.0 mA") ? "I37" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("40.2 mA") ? "I40" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("43.6 mA") ? "I44" :
                tokenKeys.getValueForCustomKeyByKey(redSelect).equalsIgnoreCase("46.8 mA") ? "I47" :
                "I50");
        
        // Unlike the combo-box keys this uses case-sensitive equals, so only the exact text
        // "enabled" gives ENABLED and anything else gives DISABLED.
        generator.addItem("hiresSelect", tokenKeys.getValueForCustomKeyByKey(hiresSelect).equals("enabled") ? "ENABLED" :
                "DISABLED");
        
        generator.addItem("hrEnabled", tokenKeys.getValueForCustomKeyByKey(hrEnabled).equals("enabled") ? "ENABLED" :
                "DISABLED");

        generator.addItem("spo2Enabled", tokenKeys.getValueForCustomKeyByKey(spo2Enabled).equals("enabled") ? "ENABLED" :
                "DISABLED");
        
        generator.addItem("tempEnabled", tokenKeys.getValueForCustomKeyByKey(tempEnabled).equals("enabled") ? "ENABLED" :
                "DISABLED");
        
        generator.addItem("fifoEnabled", tokenKeys.getValueForCustomKeyByKey(fifoEnabled).equals("enabled") ? "ENABLED" :
                "DISABLED");
        
        // getItems reads the module set above, so this call depends on setModule having run.
        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());//Add all require file from MIKROBASE

        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Starts from the base module's notifications and appends to that same list.
        List<ANotification> statusList = super.validate(transaction);
        
        //Warn when the custom token holds "NewValue"
        if(tokenStore.hasKey(HeartrateCustomKey))
        {
           // hasKey and hasValue guard the cast and the equalsIgnoreCase call, so a missing key or
           // a key without a value adds no alert. The cast assumes this token stores a String.
           if(tokenStore.hasValue(HeartrateCustomKey))
           {
               String customtokenValue = (String) tokenStore.getValue(HeartrateCustomKey); 
               if(customtokenValue.equalsIgnoreCase("NewValue"))
               {
                   // Builds an alert with the text "Add Signals" and sets its type to WARNING.
                   ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
                   moduleAlert.propertyType().setValue("WARNING");
                   statusList.add(moduleAlert);
               }
           }
        }

        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller)
    {
            super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller)
    {
            super.moduleUnloaded(controller);
    }
    
}
