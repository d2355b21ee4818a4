/*
 * Sets up the Weather click's settings and turns them into code-generation input. The constructor
 * declares I2C and delay use and fills the info page, and createCustomKeys registers seven
 * selectable keys plus a placeholder key, each with a default and an option list.
 * getGeneratableItems resolves six sensor settings, letting a non-Custom sampSelect preset
 * override the individual choices. It adds them as def... items to a WeatherGenerator and returns
 * that generator's files followed by the base controller's items. validate returns a warning only
 * when the placeholder key holds "NewValue".
 */
package com.microchip.mikrobus.weather;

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

public class WeatherController extends MIKROBASEController {

    /**
     * Placeholder key read only by validate; its default is "InitialValue".
     */
    protected ITokenKey WeatherCustomKey;
    
    protected CustomKey modeSelect, tsbSelect, coeffSelect, tempSelect, pressSelect, humSelect, sampSelect;
    
    public WeatherController()
    {
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
    
    
        setInfoDescriptionText("Weather click carries BME280 integrated environmental unit from Bosch. It\u2019s a sensor"
        + " that detects humidity, pressure and temperature, specifically designed for low current consumption and long term stability.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/weather");
        // getResourceAsStream looks for the image in this class's package and yields null if it is
        // not there.
        setInfoBoardImageStream(WeatherController.class.getResourceAsStream("weather_board.jpg"));
        setExampleDescription("This example shows a basic way of reading the sensors and getting their measurement results.");
    }    
    
    @Override
    protected void createCustomKeys() {
        // Called first so the base keys are in place before the click's own keys are added.
        super.createCustomKeys();
        
        WeatherCustomKey = tokenKeys.addCustomKey( "Weather_CustomKeyName", "InitialValue");
        
        // addCustomKey creates the key with its default value, and each addCustomOptionKey appends
        // one more choice to the key of the same name, so the name strings must match exactly.
        modeSelect = tokenKeys.addCustomKey( "modeSelect", "FORCED");
        tokenKeys.addCustomOptionKey( "modeSelect", "NORMAL");
        
        tsbSelect = tokenKeys.addCustomKey( "tsbSelect", "0.5");
        tokenKeys.addCustomOptionKey( "tsbSelect", "10");
        tokenKeys.addCustomOptionKey( "tsbSelect", "20");
        tokenKeys.addCustomOptionKey( "tsbSelect", "62.5");
        tokenKeys.addCustomOptionKey( "tsbSelect", "125");
        tokenKeys.addCustomOptionKey( "tsbSelect", "250");
        tokenKeys.addCustomOptionKey( "tsbSelect", "500");
        tokenKeys.addCustomOptionKey( "tsbSelect", "1000");
        
        coeffSelect = tokenKeys.addCustomKey( "coeffSelect", "OFF");
        tokenKeys.addCustomOptionKey( "coeffSelect", "2");
        tokenKeys.addCustomOptionKey( "coeffSelect", "4");
        tokenKeys.addCustomOptionKey( "coeffSelect", "8");
        tokenKeys.addCustomOptionKey( "coeffSelect", "16");
        
        // The three X-factor keys share the same six choices and all default to SKIPPED.
        tempSelect = tokenKeys.addCustomKey( "tempSelect", "SKIPPED");
        tokenKeys.addCustomOptionKey( "tempSelect", "X1");
        tokenKeys.addCustomOptionKey( "tempSelect", "X2");
        tokenKeys.addCustomOptionKey( "tempSelect", "X4");
        tokenKeys.addCustomOptionKey( "tempSelect", "X8");
        tokenKeys.addCustomOptionKey( "tempSelect", "X16");
        
        pressSelect = tokenKeys.addCustomKey( "pressSelect", "SKIPPED");
        tokenKeys.addCustomOptionKey( "pressSelect", "X1");
        tokenKeys.addCustomOptionKey( "pressSelect", "X2");
        tokenKeys.addCustomOptionKey( "pressSelect", "X4");
        tokenKeys.addCustomOptionKey( "pressSelect", "X8");
        tokenKeys.addCustomOptionKey( "pressSelect", "X16");
        
        humSelect = tokenKeys.addCustomKey( "humSelect", "SKIPPED");
        tokenKeys.addCustomOptionKey( "humSelect", "X1");
        tokenKeys.addCustomOptionKey( "humSelect", "X2");
        tokenKeys.addCustomOptionKey( "humSelect", "X4");
        tokenKeys.addCustomOptionKey( "humSelect", "X8");
        tokenKeys.addCustomOptionKey( "humSelect", "X16");
        
        // With the default "Custom", getGeneratableItems passes the six individual selections
        // through unchanged; any of the four presets replaces them all.
        sampSelect = tokenKeys.addCustomKey( "sampSelect", "Custom");
        tokenKeys.addCustomOptionKey( "sampSelect", "Weather");
        tokenKeys.addCustomOptionKey( "sampSelect", "Humidity");
        tokenKeys.addCustomOptionKey( "sampSelect", "Indoor");
        tokenKeys.addCustomOptionKey( "sampSelect", "Gaming");
        
    }
    
    @Override
    protected void load() {
        // load, reload and reloaded only delegate to the base; click-specific steps would go after
        // these calls.
        super.load();

    }

    @Override
    protected void reload() {
        super.reload();

    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        WeatherGenerator weatherItem = new WeatherGenerator();
        weatherItem.setModule(getModule());
        // Base properties go into the generator first, ahead of the def... items added below.
        weatherItem.addItems(super.getProperties());

        // Presets override the individual selections; "Custom" keeps them
        String modeSel =  tokenKeys.getValueForCustomKeyByKey(modeSelect);
        String tsbSel =  tokenKeys.getValueForCustomKeyByKey(tsbSelect);
        String coeffSel =  tokenKeys.getValueForCustomKeyByKey(coeffSelect);
        String tempSel =  tokenKeys.getValueForCustomKeyByKey(tempSelect);
        String pressSel =  tokenKeys.getValueForCustomKeyByKey(pressSelect);
        String humSel =  tokenKeys.getValueForCustomKeyByKey(humSelect);
        // Each def value walks the same chain: sampSelect is compared, ignoring case, with
        // Weather, Humidity, Indoor and Gaming in turn, and anything else, including Custom, falls
        // through to the individual selection; for example "Indoor" misses the first two tests and
        // gives "NORMAL".
        String defMode =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "FORCED" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "FORCED" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "NORMAL" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "NORMAL" : modeSel;
        // Preset results in the order defMode, defTsb, defCoeff, defTemp, defPress, defHum:
        // Weather gives FORCED, HALF, OFF, X1, X1, X1; Humidity FORCED, HALF, OFF, X1, SKIPPED,
        // X1; Indoor NORMAL, HALF, 16, X2, X16, X1; Gaming NORMAL, HALF, 16, X1, X4, SKIPPED.
        String defTsb =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "HALF" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "HALF" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "HALF" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "HALF" : tsbSel;
        String defCoeff =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "OFF" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "OFF" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "16" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "16" : coeffSel;
        String defTemp =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "X2" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "X1" : tempSel;
        String defPress =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "SKIPPED" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "X16" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "X4" : pressSel;
        String defHum =  tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Weather") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Humidity") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Indoor") ? "X1" : tokenKeys.getValueForCustomKeyByKey(sampSelect).equalsIgnoreCase("Gaming") ? "SKIPPED" : humSel;
        
        // Items are keyed by these names, so anything reading them must use the same strings.
        weatherItem.addItem("defMode", defMode);
        weatherItem.addItem("defTsb", defTsb);
        weatherItem.addItem("defCoeff", defCoeff);
        weatherItem.addItem("defTemp", defTemp);
        weatherItem.addItem("defPress", defPress);
        weatherItem.addItem("defHum", defHum);

        // getItems returns the generator's file list, so the click's files come before the base
        // controller's items.
        listOfItemsToGenerate.addAll(weatherItem.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // An empty list means the configuration raised no notification.
        List<ANotification> statusList = new ArrayList<>();

        // All three checks must hold: the key exists, it has a value, and that value equals
        // "NewValue" ignoring case.
        if (tokenStore.hasKey(WeatherCustomKey) && tokenStore.hasValue(WeatherCustomKey) && ((String) tokenStore.getValue(WeatherCustomKey)).equalsIgnoreCase("NewValue"))
        {
            ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
            // The alert's severity is set to WARNING through its property.
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
        }
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Both module hooks only delegate to the base.
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
}
