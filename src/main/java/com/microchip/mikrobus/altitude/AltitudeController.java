/*
 * Configures the altitude click for code generation. The constructor enables I2C in the
 * configuration and capability maps, sets an SPI configuration entry and fills the info panel.
 * validate adds at most one warning to the base checks. getGeneratableItems joins this click's
 * files with the base controller's items, and getIncludeFiles names the click header. The
 * lifecycle hooks forward to the base class.
 */
package com.microchip.mikrobus.altitude;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AltitudeController extends MIKROBASEController {
    
    protected ITokenKey loadResistance;
    
    public AltitudeController() {
        ClickConfiguration.put("I2C",true);
        ClickCapabilities.put("I2C",true);
        setSpiConfiguration("DIFF_PRESSURE","MODE1","END","1000");
        setInfoDescriptionText("Altitude click features a MEMS pressure sensor MPL3115A2, which provides accurate " +
                "pressure/altitude (20-bit) and temperature (12-bit) data.");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/altitude");
        setInfoBoardImageStream(AltitudeController.class.getResourceAsStream("altitude_board.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");        
        
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
           // Both checks run before the cast, so a missing key or value short-circuits instead of
           // reaching getValue. The match ignores case, so newvalue also raises the warning.
           if(store.hasKey(MIKROBASECustomKey) && store.hasValue(MIKROBASECustomKey)
                    && ((String) store.getValue(MIKROBASECustomKey)).equalsIgnoreCase("NewValue")) {
                ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
                // The alert is marked WARNING and appended to the list from the base class, so
                // earlier notifications are kept.
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
           }   
        return statusList;
    }
    protected void load() {
        super.load();
    }
    
    protected void reload() {
        super.reload();
    }
    
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        AltitudeGenerator generator = new AltitudeGenerator();
        // The module is set before getItems, which reads the module's token manager. The
        // generator's files come before the base controller's items.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("altitude.h", 500);
        return includeFiles;
    }
    @Override
    protected void unload() {
        super.unload();
    }
    
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
    }     
}
