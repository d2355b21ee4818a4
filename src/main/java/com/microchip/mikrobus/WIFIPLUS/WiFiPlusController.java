/*
 * Sets up the WiFiPlus click for UART use with six extra digital pins: RTS as an input, and CTS,
 * HwReset, GPIO0, GPIO1 and GPIO2 as outputs. createCustomKeys makes the six token keys; load and
 * reloaded register them with the pin mapper, and getGeneratableItems and validate read them, so
 * the keys must exist before any of those run. getGeneratableItems turns each pin's settings into
 * two generator items and lists the WiFiPlusGenerator's files ahead of the base items. validate
 * flags an empty HwReset pin as severe and adds an informational note for each of the other five
 * pins that is assigned.
 */
package com.microchip.mikrobus.WIFIPLUS;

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

public class WiFiPlusController extends MIKROBASEController
{
    /**
     * Token keys for the six pins; each stays null until createCustomKeys assigns it, and each is
     * shared by pin registration, generation and validation.
     */
    protected ITokenKey wifiPlusHwResetPinKey;
    protected ITokenKey wifiPlusCTSPinKey;
    protected ITokenKey wifiPlusRTSPinKey;
    protected ITokenKey wifiPlusGPIO0PinKey;
    protected ITokenKey wifiPlusGPIO1PinKey;
    protected ITokenKey wifiPlusGPIO2PinKey;
    
    /**
     * UART is switched on in both the click configuration and capability maps before the UART
     * values are set, here WiFiPlus, 115200 and enabled. The remaining calls fill the info page
     * text, link, board image and example description.
     */
    public WiFiPlusController()
    {
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("WiFiPlus", "115200", "enabled");
        
        setInfoDescriptionText("WiFi PLUS click is a compact solution for adding WiFi \n" +
                               "communication to your project. The click features \n" +
                               "MRF24WB0MA \u2013 2.4GHz, IEEE std. 802.11 - compliant \n" +
                               "module from Microchip, as well as MCW1001 companion \n" +
                               "controller with on-board TCP/IP stack and 802.11 \n" +
                               "connection manager. \n\n\n "+
                               "This click is EUSART ONLY.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/wifi-plus");
        // The board image is read as a resource next to this class; getResourceAsStream returns
        // null if it is not packaged.
        setInfoBoardImageStream(WiFiPlusController.class.getResourceAsStream("clickWiFiPlus.png"));
        setExampleDescription("This example demonstrates basic communication with MCW1001A and companion chip MRF24WBO used by WiFiPlus Click board.");
    }
    
    @Override
    protected void createCustomKeys()
    {
        // Base keys are made first; every custom key starts as an empty string, which is the value
        // validate reads as no pin chosen.
        super.createCustomKeys();
        
        wifiPlusHwResetPinKey = tokenKeys.addCustomKey("WiFiPlus_HwResetPinKey", "");
        wifiPlusCTSPinKey = tokenKeys.addCustomKey("WiFiPlus_CtsPinKey", "");
        wifiPlusRTSPinKey = tokenKeys.addCustomKey("WiFiPlus_RtsPinKey", "");
        wifiPlusGPIO0PinKey = tokenKeys.addCustomKey("WiFiPlus_Gpio0PinKey", "");
        wifiPlusGPIO1PinKey = tokenKeys.addCustomKey("WiFiPlus_Gpio1PinKey", "");
        wifiPlusGPIO2PinKey = tokenKeys.addCustomKey("WiFiPlus_Gpio2PinKey", "");
    }
    
    @Override
    protected void load()
    {
        super.load();
        
        // RTS is the only input pin, and generation matches its settings on PORT rather than LAT;
        // the other five pins are digital outputs.
        pinMapper.addGPIOPin("RTS", wifiPlusRTSPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", wifiPlusCTSPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", wifiPlusHwResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO0", wifiPlusGPIO0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO1", wifiPlusGPIO1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO2", wifiPlusGPIO2PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    protected void reloaded()
    {
        // After a reload all six pins are registered again with the same names, keys, directions
        // and types as in load, so a pin added or changed in one method must be changed in the
        // other too.
        super.reloaded();
        pinMapper.addGPIOPin("RTS", wifiPlusRTSPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", wifiPlusCTSPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", wifiPlusHwResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO0", wifiPlusGPIO0PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO1", wifiPlusGPIO1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("GPIO2", wifiPlusGPIO2PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        // Add WiFiPlus specific Items
        WiFiPlusGenerator generator = new WiFiPlusGenerator();
        // The module must be set before the generator's items are read, and every base property
        // becomes a generator item before the pin items.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        
        // get the token store values for the RTS pin
        Object[] rtsValues = pinMapper.getPinSettings(wifiPlusRTSPinKey).values().toArray();
        String rtsPort = "";
        String rtsTris = "";
        // RTS settings are matched on PORT first and TRIS second. For example, a value containing
        // both words lands only in the port entry, and a later match overwrites an earlier one. If
        // no value matches, the entry stays an empty string.
        for (int i=0; i<rtsValues.length; i++)
        {
            if(rtsValues[i].toString().contains("PORT"))
                rtsPort = rtsValues[i].toString();
            else if(rtsValues[i].toString().contains("TRIS"))
                rtsTris = rtsValues[i].toString();
        }
        
        // get the token store values for the CTS pin
        Object[] ctsValues = pinMapper.getPinSettings(wifiPlusCTSPinKey).values().toArray();
        String ctsLat = "";
        String ctsTris = "";
        // Output pins use the same rule with LAT in place of PORT: a value containing LAT becomes
        // the latch entry, and otherwise one containing TRIS becomes the direction entry.
        for (int i=0; i<ctsValues.length; i++)
        {
            if(ctsValues[i].toString().contains("LAT"))
                ctsLat = ctsValues[i].toString();
            else if(ctsValues[i].toString().contains("TRIS"))
                ctsTris = ctsValues[i].toString();
        }
        
        // get the token store values for the RESET pin
        Object[] hwResetValues = pinMapper.getPinSettings(wifiPlusHwResetPinKey).values().toArray();
        String resetLat = "";
        String resetTris = "";
        // HwReset follows exactly the same rule as CTS.
        for (int i=0; i<hwResetValues.length; i++)
        {
            if(hwResetValues[i].toString().contains("LAT"))
                resetLat = hwResetValues[i].toString();
            else if(hwResetValues[i].toString().contains("TRIS"))
                resetTris = hwResetValues[i].toString();
        }
        
        // get the token store values for the GPIO0 pin
        Object[] gpio0Values = pinMapper.getPinSettings(wifiPlusGPIO0PinKey).values().toArray();
        String gpio0Lat = "";
        String gpio0Tris = "";
        // GPIO0 here, and GPIO1 and GPIO2 below, each repeat the same LAT-then-TRIS match.
        for (int i=0; i<gpio0Values.length; i++)
        {
            if(gpio0Values[i].toString().contains("LAT"))
                gpio0Lat = gpio0Values[i].toString();
            else if(gpio0Values[i].toString().contains("TRIS"))
                gpio0Tris = gpio0Values[i].toString();
        }
        
        // get the token store values for the GPIO1 pin
        Object[] gpio1Values = pinMapper.getPinSettings(wifiPlusGPIO1PinKey).values().toArray();
        String gpio1Lat = "";
        String gpio1Tris = "";
        for (int i=0; i<gpio1Values.length; i++)
        {
            if(gpio1Values[i].toString().contains("LAT"))
                gpio1Lat = gpio1Values[i].toString();
            else if(gpio1Values[i].toString().contains("TRIS"))
                gpio1Tris = gpio1Values[i].toString();
        }
        
        // get the token store values for the GPIO2 pin
        Object[] gpio2Values = pinMapper.getPinSettings(wifiPlusGPIO2PinKey).values().toArray();
        String gpio2Lat = "";
        String gpio2Tris = "";
        for (int i=0; i<gpio2Values.length; i++)
        {
            if(gpio2Values[i].toString().contains("LAT"))
                gpio2Lat = gpio2Values[i].toString();
            else if(gpio2Values[i].toString().contains("TRIS"))
                gpio2Tris = gpio2Values[i].toString();
        }
        
        // All twelve items are added under fixed keys, even when a value is empty, so the
        // generator always receives every key. RTS uses PORT and TRIS, and every other pin uses
        // LAT and TRIS.
        generator.addItem("WiFiPlus_RTS_PORT", rtsPort);
        generator.addItem("WiFiPlus_RTS_TRIS", rtsTris);
        generator.addItem("WiFiPlus_CTS_LAT", ctsLat);
        generator.addItem("WiFiPlus_CTS_TRIS", ctsTris);
        generator.addItem("WiFiPlus_HwReset_LAT", resetLat);
        generator.addItem("WiFiPlus_HwReset_TRIS", resetTris);
        generator.addItem("WiFiPlus_Gpio0_LAT", gpio0Lat);
        generator.addItem("WiFiPlus_Gpio0_TRIS", gpio0Tris);
        generator.addItem("WiFiPlus_Gpio1_LAT", gpio1Lat);
        generator.addItem("WiFiPlus_Gpio1_TRIS", gpio1Tris);
        generator.addItem("WiFiPlus_Gpio2_LAT", gpio2Lat);
        generator.addItem("WiFiPlus_Gpio2_TRIS", gpio2Tris);
        
        // The click's own items come first in the returned list, followed by those of the base
        // controller.
        listOfItemsToGenerate.addAll(generator.getItems());
        
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // A new empty map is returned on each call, so this click adds no include files and,
        // below, no initializers.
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
        // Every note below is appended to the alerts that came from the base class.
        List<ANotification> statusList = super.validate(transaction);
        
        // if CTS pin is not empty
        if (tokenStore.hasKey(wifiPlusCTSPinKey) && tokenStore.hasValue(wifiPlusCTSPinKey) &&
            !((String)tokenStore.getValue(wifiPlusCTSPinKey)).equals(""))
        {
            // This check fires when CTS is assigned: the key must exist, hold a value, and that
            // value must not be empty. It produces only an INFO note, a lower severity than the
            // HwReset alert.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "CTS pin is currently not used by "+getModule().getName()+" example code.");
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
        }
        
        // if RTS pin is not empty
        if (tokenStore.hasKey(wifiPlusRTSPinKey) && tokenStore.hasValue(wifiPlusRTSPinKey) &&
            !((String)tokenStore.getValue(wifiPlusRTSPinKey)).equals(""))
        {
            // Same INFO note for an assigned RTS pin.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "RTS pin is currently not used by "+getModule().getName()+" example code.");
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
        }
            
        // if HwReset pin is empty
        if (tokenStore.hasKey(wifiPlusHwResetPinKey) && tokenStore.hasValue(wifiPlusHwResetPinKey) &&
            ((String)tokenStore.getValue(wifiPlusHwResetPinKey)).equals(""))
        {
            // HwReset is the only pin checked for emptiness and the only source of a SEVERE alert
            // here. As with the other checks, a missing key or missing value raises nothing.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "HwReset Pin for WiFiPlus is required.\nPlease select from: "+getModule().getName()+" Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        
        // if GPIO0 pin is not empty
        if (tokenStore.hasKey(wifiPlusGPIO0PinKey) && tokenStore.hasValue(wifiPlusGPIO0PinKey) &&
            !((String)tokenStore.getValue(wifiPlusGPIO0PinKey)).equals(""))
        {
            // GPIO0, GPIO1 and GPIO2 each get the same INFO note when assigned, so one pass can
            // yield up to five notes plus one severe alert.
            ANotification moduleAlert = new NotificationAlert(this, 
                    "GPIO0 pin is currently not used by "+getModule().getName()+" example code.");
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
        }
        
        // if GPIO1 pin is not empty
        if (tokenStore.hasKey(wifiPlusGPIO1PinKey) && tokenStore.hasValue(wifiPlusGPIO1PinKey) &&
            !((String)tokenStore.getValue(wifiPlusGPIO1PinKey)).equals(""))
        {
            ANotification moduleAlert = new NotificationAlert(this, 
                    "GPIO1 pin is currently not used by "+getModule().getName()+" example code.");
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
        }
        
        // if GPIO2 pin is not empty
        if (tokenStore.hasKey(wifiPlusGPIO2PinKey) && tokenStore.hasValue(wifiPlusGPIO2PinKey) &&
            !((String)tokenStore.getValue(wifiPlusGPIO2PinKey)).equals(""))
        {
            ANotification moduleAlert = new NotificationAlert(this, 
                    "GPIO2 pin is currently not used by "+getModule().getName()+" example code.");
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
        }
            
        return statusList;
    }
    
    @Override
    protected void moduleLoaded(IModuleController controller)
    {
        // Only passes the controller on to the base class, as moduleUnloaded below does.
        super.moduleLoaded(controller);
    }
    
    @Override
    protected void moduleUnloaded(IModuleController controller)
    {     
        super.moduleUnloaded(controller);
    }
}
