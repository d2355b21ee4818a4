/*
 * Configures a plugin for a GPS click board that talks over UART at 9600 baud, building on the
 * shared mikroBUS controller. createCustomKeys makes the pin and setting keys first. load and
 * reloaded then register a reset output pin with the pin mapper, plus one more output pin and one
 * input pin when example code is requested. validate warns about pins that are not assigned, and
 * getGeneratableItems passes the pin settings, and register names picked out of them, to a
 * GPS3Generator. Include files and initializers add example entries only when the example flag is
 * set.
 */
package com.microchip.mikrobus.GPS.GPS3;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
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

public class GPS3Controller extends MIKROBASEController {

    /**
     * Token keys made in createCustomKeys; each holds the chosen pin name, starting as an empty
     * string, which validate treats as not configured.
     */
    protected ITokenKey gpsResetPinKey;
    protected ITokenKey gpsExampleTxPinKey;
    protected ITokenKey gpsScreenResetPinKey;
    
    /**
     * Keys for the seven NMEA sentence check boxes, each created with the value "enabled" in
     * createCustomKeys.
     */
    protected ITokenKey gpsCheckBoxGPGAA;
    protected ITokenKey gpsCheckBoxGPGSA;
    protected ITokenKey gpsCheckBoxGPGSV;
    protected ITokenKey gpsCheckBoxGPRMC;
    protected ITokenKey gpsCheckBoxGPGLL;
    protected ITokenKey gpsCheckBoxGPTXT;
    protected ITokenKey gpsCheckBoxGPVTG;
    
    public GPS3Controller() {
        super();
        // Marks UART as both configured and supported in the maps inherited from the base
        // controller.
        ClickConfiguration.put("UART",true);
        ClickCapabilities.put("UART", true);

        // Sets the UART name and the baud rate, which is passed as the string "9600".
        this.setUartConfiguration("GPS3","9600");
        
        this.setInfoDescriptionText("GPS3 click carries Quectel’s L80 GPS module, a high-sensitivity ultra slim GPS module with a patch antenna. The module incorporates several technologies that enhance the GPS performance.");
        this.setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/gps-3");
        // The image is loaded as a resource relative to this class's package; getResourceAsStream
        // returns null if the file is absent.
        this.setInfoBoardImageStream(this.getClass().getResourceAsStream("RS675_gps-3-click-front-scr.jpg"));
        
    }
  
    /**
     * Runs when the generateExample setting changes: turning it on registers the two example-only
     * pins with the pin mapper, and turning it off removes them. The reset pin is not touched
     * here.
     */
    @MCCOnSetFunction(custom = "generateExample")
    public void ObserverOnExampleOnlyPins(ITokenKey passedKey) {
        if (getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        } else {
            pinMapper.removeGPIOPin(gpsExampleTxPinKey);
            pinMapper.removeGPIOPin(gpsScreenResetPinKey);
        }
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base controller's notifications and appends warnings to that same list.
        List<ANotification> statusList = super.validate(transaction);
        
        // An empty string means no pin was chosen for the reset key; the cast assumes the stored
        // value is a String.
        if(((String)(tokenStore.getValue(gpsResetPinKey))).isEmpty()) {
            ANotification feedbackUAlert = new NotificationAlert(this, "Reset Pin not configured");
            feedbackUAlert.propertyType().setValue("WARNING");
            statusList.add(feedbackUAlert);
        }
        if(((String)(tokenStore.getValue(gpsResetPinKey))).isEmpty()) {
            ANotification feedbackUAlert = new NotificationAlert(this, "Reset Pin not configured");
            feedbackUAlert.propertyType().setValue("WARNING");
            statusList.add(feedbackUAlert);
        }
        
        // Example pins are checked only when the module's controller asks for example code. A
        // missing transmit pin is a WARNING, while a missing screen-reset pin is only INFO because
        // that pin is optional.
        if(((MIKROBASEController)module.getController()).getMustGenerateExample()) {
            if(((String)(tokenStore.getValue(gpsExampleTxPinKey))).isEmpty()) {
                ANotification feedbackUAlert = new NotificationAlert(this, "Example Tx Pin not configured. \n Required for EXAMPLE.");
                feedbackUAlert.propertyType().setValue("WARNING");
                statusList.add(feedbackUAlert);
            }
            if(((String)(tokenStore.getValue(gpsScreenResetPinKey))).isEmpty()) {
                ANotification feedbackUAlert = new NotificationAlert(this, "Optional Input Pin used to refresh Software EUART Display.");
                feedbackUAlert.propertyType().setValue("INFO");
                statusList.add(feedbackUAlert);
            }
        }
        
        return statusList;
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

        // The generator gets the module and all base properties first, then the pin-specific items
        // under fixed names.
        GPS3Generator generator = new GPS3Generator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        
        generator.addItem("resetPin", pinMapper.getPinSettings(gpsResetPinKey));
        // Scans the pin's setting values and keeps the last one whose text contains "LAT" and the
        // last one containing "TRIS". A value containing both counts only as LAT, because that
        // test comes first. If nothing matches, the item stays an empty string.
        Object[] resetValues = pinMapper.getPinSettings(gpsResetPinKey).values().toArray();
        String resetLat = "";
        String resetTris = "";
        for(int i = 0; i < resetValues.length; i++) {
            if(resetValues[i].toString().contains("LAT")){
                resetLat = resetValues[i].toString() ;
            } else if(resetValues[i].toString().contains("TRIS")) {
                resetTris = resetValues[i].toString() ;
            }
        }

        
        // Example pins are added only under the example flag; the screen-reset pin is an input, so
        // its loop picks the value containing "PORT" instead of "LAT".
        if(((MIKROBASEController)module.getController()).getMustGenerateExample()) {
            generator.addItem("exampleTxPin",pinMapper.getPinSettings(gpsExampleTxPinKey));
            Object[] exampleTxValues = pinMapper.getPinSettings(gpsExampleTxPinKey).values().toArray();
            String exampleTxLat = "";
            String exampleTxTris = "";
            for(int i = 0; i < exampleTxValues.length; i++) {
                if(exampleTxValues[i].toString().contains("LAT")){
                    exampleTxLat = exampleTxValues[i].toString() ;
                } else if(exampleTxValues[i].toString().contains("TRIS")) {
                    exampleTxTris = exampleTxValues[i].toString() ;
                }
            }
            
            generator.addItem("exampleResetScreen",pinMapper.getPinSettings(gpsScreenResetPinKey));
            Object[] exampleScreenValues = pinMapper.getPinSettings(gpsScreenResetPinKey).values().toArray();
            String exampleScreenPort = "";
            String exampleScreenTris = "";
            for(int i = 0; i < exampleScreenValues.length; i++) {
                if(exampleScreenValues[i].toString().contains("PORT")){
                    exampleScreenPort = exampleScreenValues[i].toString() ;
                } else if(exampleScreenValues[i].toString().contains("TRIS")) {
                    exampleScreenTris = exampleScreenValues[i].toString() ;
                }
            }
            
            
            generator.addItem("exampleTxPin_LAT", exampleTxLat);            
            generator.addItem("exampleTxPin_TRIS", exampleTxTris);
            
            generator.addItem("exampleResetScreen_PORT",exampleScreenPort);            
            generator.addItem("exampleResetScreen_TRIS", exampleScreenTris);
        }
        
        
        
        // The reset items are added after the example items but are present in both cases.
        generator.addItem("resetPin_LAT", resetLat);            
        generator.addItem("resetPin_TRIS", resetTris);
        
        // Generator items come first in the returned list, then the base controller's own items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Both headers use priority 500; the example header is included only when example code is
        // requested, and the UART driver header is always included.
        if (getMustGenerateExample()) {
            includeFiles.put("EXAMPLE_GPS3.h", 500);
        }
        includeFiles.put("drivers/uart.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // Without the example flag the map stays empty, so no start-up initializer is added.
        if (getMustGenerateExample()) {
            initializers.put("EXAMPLE_StartUp", 500);
        }
        return initializers;
    }

    @Override
    protected void createCustomKeys() {
        // Base keys are created first; the pin keys below must exist before load or reloaded pass
        // them to the pin mapper.
        super.createCustomKeys();

        gpsCheckBoxGPGAA = tokenKeys.addCustomKey("NEMA_GPGGA", "enabled");
        gpsCheckBoxGPGSA = tokenKeys.addCustomKey("NEMA_GPGSA", "enabled");
        gpsCheckBoxGPGSV = tokenKeys.addCustomKey("NEMA_GPGSV", "enabled");
        gpsCheckBoxGPRMC = tokenKeys.addCustomKey("NEMA_GPRMC", "enabled");
        gpsCheckBoxGPGLL = tokenKeys.addCustomKey("NEMA_GPGLL", "enabled");
        gpsCheckBoxGPTXT = tokenKeys.addCustomKey("NEMA_GPTXT", "enabled");
        gpsCheckBoxGPVTG = tokenKeys.addCustomKey("NEMA_GPVTG", "enabled");        
        // The click name key is stored in the token keys but not kept in a field.
        tokenKeys.addCustomKey("GPS_CLICK_NAME", "GPS_3");
        
        // Pin keys start empty, which validate reports as not configured until a pin is picked.
        gpsResetPinKey = tokenKeys.addCustomKey("gpsResetPin","");
        gpsExampleTxPinKey = tokenKeys.addCustomKey("exampleTxPin","");
        gpsScreenResetPinKey = tokenKeys.addCustomKey("exampleResetScreen","");
    }
    
    @Override
    protected void reloaded() {
        super.reloaded();
        // The reset pin is always registered as a digital output, and the example pins only when
        // the example flag is set, matching what the generateExample observer does.
        pinMapper.addGPIOPin("Reset", gpsResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        if(((MIKROBASEController)module.getController()).getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        }
    }
      
    @Override
    protected void reload() {
        // Adds nothing to the base step; pin registration after a reload happens in reloaded.
        super.reload();
    }
    
    @Override
    protected void load() {
        super.load();
        // Same pin registration as reloaded, done for a fresh load.
        pinMapper.addGPIOPin("Reset", gpsResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        if(((MIKROBASEController)module.getController()).getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        }
    }
    
    @Override
    protected void unload() {
        // Only the base teardown runs here.
        super.unload();
    }
}
