/*
 * Sets up the WiFi3 click for UART use with two extra digital output pins, PowerDown and GPIO15.
 * createCustomKeys makes the two token keys that load and reloaded register with the pin mapper
 * and that getGeneratableItems and validate later read, so the keys must exist before any of those
 * run. getGeneratableItems passes the base properties and each pin's latch and direction text to a
 * WiFi3Generator and lists its files ahead of the base items. validate adds a severe alert for
 * each pin left empty.
 */
package com.microchip.mikrobus.WIFI3;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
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

public class WiFi3Controller extends MIKROBASEController
{
    /**
     * Token key for the PowerDown pin; it stays null until createCustomKeys assigns it.
     */
    protected ITokenKey wifi3PowerDownKey;
    protected ITokenKey wifi3GPIO15Key;
    
    /**
     * UART is switched on in both the click configuration and capability maps before the UART
     * values are set; the remaining calls fill the text, link, board image and example description
     * for the info page.
     */
    public WiFi3Controller()
    {
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("WiFi3", "9600", "enabled");
        
        setInfoDescriptionText("WiFi3 is a complete self-contained WiFi solution carrying \n" +
                               "the ESP8266 module with a system on chip. \n\n\n " +
                               "This click is EUSART ONLY.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/wifi-3");
        // The image is read as a resource next to this class; getResourceAsStream returns null if
        // the file is not packaged.
        setInfoBoardImageStream(WiFi3Controller.class.getResourceAsStream("clickWiFi3.png"));
        setExampleDescription("This example demonstrates basic communication and connection with WiFi3 ESP8266 Module." );
    }
    
    @Override
    protected void createCustomKeys()
    {
        // Base keys are made first; each custom key starts as an empty string, which is the same
        // value validate reports as no pin chosen.
        super.createCustomKeys();
        
        wifi3PowerDownKey = tokenKeys.addCustomKey("WiFi3_PowerDownPinKey", "");
        wifi3GPIO15Key = tokenKeys.addCustomKey("WiFi3_GPIO15PinKey", "");
    }
    
    @Override
    protected void load()
    {
        super.load();
        
        pinMapper.addGPIOPin("PowerDown", wifi3PowerDownKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO15", wifi3GPIO15Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    protected void reloaded()
    {
        // After a reload the same two pins are registered again with the same names, keys,
        // direction and type as in load, so both methods must change together.
        super.reloaded();
        pinMapper.addGPIOPin("PowerDown", wifi3PowerDownKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO15", wifi3GPIO15Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        // Add WiFi3 specific Items
        WiFi3Generator generator = new WiFi3Generator();
        // The module must be set on the generator before its items are read, and every base
        // property becomes a generator item before the pin items.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        
        // get the token store values for the PowerDown pin
        Object[] powerDownValues = pinMapper.getPinSettings(wifi3PowerDownKey).values().toArray();
        String powerDownLat = "";
        String powerDownTris = "";
        // Each setting value is matched by text: one containing LAT becomes the latch entry, and
        // otherwise one containing TRIS becomes the direction entry; a later match overwrites an
        // earlier one. For example, a value containing both words lands only in the latch, and if
        // no value matches, the item is sent as an empty string.
        for (int i=0; i<powerDownValues.length; i++)
        {
            if(powerDownValues[i].toString().contains("LAT"))
                powerDownLat = powerDownValues[i].toString();
            else if(powerDownValues[i].toString().contains("TRIS"))
                powerDownTris = powerDownValues[i].toString();
        }
        
        // get the token store values for the GPIO15 pin
        Object[] gpio15Values = pinMapper.getPinSettings(wifi3GPIO15Key).values().toArray();
        String gpio15Lat = "";
        String gpio15Tris = "";
        // Same text match, applied to the GPIO15 settings.
        for (int i=0; i<gpio15Values.length; i++)
        {
            if(gpio15Values[i].toString().contains("LAT"))
                gpio15Lat = gpio15Values[i].toString();
            else if(gpio15Values[i].toString().contains("TRIS"))
                gpio15Tris = gpio15Values[i].toString();
        }
        
        // Both entries for each pin are always added under fixed keys, even when their text is
        // empty.
        generator.addItem("WiFi3_PowerDown_LAT", powerDownLat);
        generator.addItem("WiFi3_PowerDown_TRIS", powerDownTris);
        
        generator.addItem("WiFi3_GPIO15_LAT", gpio15Lat);
        generator.addItem("WiFi3_GPIO15_TRIS", gpio15Tris);
        
        // The click's own items come first in the returned list, followed by the base controller's
        // items.
        listOfItemsToGenerate.addAll(generator.getItems());
        
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // A new empty map is returned on each call, so this click adds no include files.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        
        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);

        // if PowerDown pin is empty
        if (tokenStore.hasKey(wifi3PowerDownKey) && tokenStore.hasValue(wifi3PowerDownKey) &&
            ((String)tokenStore.getValue(wifi3PowerDownKey)).equals(""))
        {
            // This alert is raised only when the key exists, holds a value and that value is the
            // empty string, so a missing key or missing value produces no alert. The SEVERE type
            // marks the pin as mandatory.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "PowerDown Pin for WiFi3 is required.\nPlease select from: "+getModule().getName()+" Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        
        // if GPIO15 pin is empty
        if (tokenStore.hasKey(wifi3GPIO15Key) && tokenStore.hasValue(wifi3GPIO15Key) &&
            ((String)tokenStore.getValue(wifi3GPIO15Key)).equals(""))
        {
            // Same check and severity for GPIO15, so one pass can yield two alerts.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "GPIO15 Pin for WiFi3 is required.\nPlease select from: "+getModule().getName()+" Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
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
