/*
 * Configures the GSM2 click as a UART device and adds five extra pins (RTS, Status, RingIndicator,
 * CTS, PowerKey) as GPIO pins in the pin manager. Custom token keys are created first, and load or
 * reloaded then registers them with the pin mapper. The token keys start out null, so
 * createCustomKeys must run before either method. At generation time the register names chosen for
 * each pin are copied into a GSM2Generator as model items, and its files are returned ahead of the
 * base controller's items. Validation adds INFO notices for assigned optional pins and a SEVERE
 * notice when PowerKey is left empty.
 */
package com.microchip.mikrobus.GSM2;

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

public class GSM2Controller extends MIKROBASEController {
    /**
     * UART is marked as both configured and supported, so the base controller treats this click as
     * a UART device; the info text also states it is EUSART only.
     */
    public GSM2Controller() {
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);

        setUartConfiguration("GSM2", "57600");
        setInfoDescriptionText("GSM2 click is the simplest way to add GSM/GPRS \n" +
                "communication layer to your project, for fast \n" +
                "transmission of data, voice, and SMS. It features the \n" +
                "Quectel quad-band M95 FA GSM/GPRS module.  \n" +
                "GSM2 click is designed to run on either 3.3V or 5V power  \n" +
                "supply and communicates with the target MCU over UART \n" +
                "and the following pins on the mikroBUS™ line: INT, PWM, \n" +
                "CS, RST and AN. \n" +
                "\n\n This click is EUSART ONLY.");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/gsm-2");
        setInfoBoardImageStream(GSM2Controller.class.getResourceAsStream("clickGSM2.png"));
        setExampleDescription("This example demonstrates basic communication with GSM2 Quectel M95 Module.");
    }

    /**
     * One token key per extra pin. Each stays null until createCustomKeys runs, and the pin mapper
     * and token store look the pins up through these keys.
     */
    protected ITokenKey gsm2CtsPinKey;
    protected ITokenKey gsm2RtsPinKey;
    protected ITokenKey gsm2PowerKeyPinKey;
    protected ITokenKey gsm2StatusPinKey;
    protected ITokenKey gsm2RingIndicatorPinKey;

    @Override
    protected void createCustomKeys() {
        // Base keys are created first. The five pin keys are then added with an empty default
        // value, which validate reads as "no pin assigned".
        super.createCustomKeys();
        gsm2CtsPinKey = this.tokenKeys.addCustomKey("GSM2_CtsPinKey","");
        gsm2RtsPinKey = this.tokenKeys.addCustomKey("GSM2_RtsPinKey","");
        gsm2PowerKeyPinKey = this.tokenKeys.addCustomKey("GSM2_PowerKeyPinKey","");
        gsm2StatusPinKey = this.tokenKeys.addCustomKey("GSM2_StatusPinKey","");
        gsm2RingIndicatorPinKey = this.tokenKeys.addCustomKey("GSM2_RingIndicatorPinKey","");

    }

    @Override
    protected void load() {
        super.load();
        // RTS, Status and RingIndicator are inputs, and CTS and PowerKey are outputs. This split
        // matches the register scan in getGeneratableItems, which looks for PORT on the inputs and
        // LAT on the outputs.
        pinMapper.addGPIOPin("RTS", gsm2RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Status", gsm2StatusPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RingIndicator", gsm2RingIndicatorPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", gsm2CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PowerKey", gsm2PowerKeyPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);        
    }
    @Override
    protected void reloaded() {
        // Repeats the same five registrations so the pins reappear after a reload. Any change to a
        // pin's name, key or direction must be made in both load and reloaded.
        super.reloaded();
        pinMapper.addGPIOPin("RTS", gsm2RtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Status", gsm2StatusPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RingIndicator", gsm2RingIndicatorPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", gsm2CtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PowerKey", gsm2PowerKeyPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);        
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // The generator receives the module and the base properties first, then one item per pin
        // register name below.
        GSM2Generator generator = new GSM2Generator();
        
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
          
	 // The pin's settings values are scanned by substring. A value containing "PORT" becomes the
	 // read register, and one containing "TRIS" becomes the direction register; a value containing
	 // both is taken as PORT because of the else-if. For example, values "PORTAbits.RA2" and
	 // "TRISAbits.TRISA2" give rtsPort = "PORTAbits.RA2" and rtsTris = "TRISAbits.TRISA2". If two
	 // values match the same word, the later one in the map's iteration order wins, and if none
	 // match, the string stays empty.
	 Object[] rtsValues = this.pinMapper.getPinSettings(gsm2RtsPinKey).values().toArray();
            String rtsPort = "";
            String rtsTris = "";
            
            for (int i = 0; i < rtsValues.length; i++) {
                if (rtsValues[i].toString().contains("PORT")){
                    rtsPort = rtsValues[i].toString();
                }
                else if (rtsValues[i].toString().contains("TRIS")){
                    rtsTris = rtsValues[i].toString();
                }
            }
            
         // Same scan as RTS, applied to the Status input pin.
         Object[] statusValues = this.pinMapper.getPinSettings(gsm2StatusPinKey).values().toArray();
            String statusPort = "";
            String statusTris = "";
            
            for (int i = 0; i < statusValues.length; i++) {
                if (statusValues[i].toString().contains("PORT")){
                    statusPort = statusValues[i].toString();
                }
                else if (statusValues[i].toString().contains("TRIS")){
                    statusTris = statusValues[i].toString();
                }
            }
            
         // Same scan as RTS, applied to the RingIndicator input pin.
         Object[] ringIndicatorValues = this.pinMapper.getPinSettings(gsm2RingIndicatorPinKey).values().toArray();
            String ringIndicatorPort = "";
            String ringIndicatorTris = "";
            
            for (int i = 0; i < ringIndicatorValues.length; i++) {
                if (ringIndicatorValues[i].toString().contains("PORT")){
                    ringIndicatorPort = ringIndicatorValues[i].toString();
                }
                else if (ringIndicatorValues[i].toString().contains("TRIS")){
                    ringIndicatorTris = ringIndicatorValues[i].toString();
                }
            }
            
        // CTS is an output, so its scan looks for a value containing "LAT" rather than "PORT"; the
        // TRIS match works the same way as for the inputs.
        Object[] ctsValues = this.pinMapper.getPinSettings(gsm2CtsPinKey).values().toArray();
            String ctsLat = "";
            String ctsTris = "";
            
            for (int i = 0; i < ctsValues.length; i++) {
                if (ctsValues[i].toString().contains("LAT")){
                    ctsLat = ctsValues[i].toString();
                }
                else if (ctsValues[i].toString().contains("TRIS")){
                    ctsTris = ctsValues[i].toString();
                }
            }
            
        // Same LAT/TRIS scan as CTS, applied to the PowerKey output pin.
        Object[] powerKeyValues = this.pinMapper.getPinSettings(gsm2PowerKeyPinKey).values().toArray();
            String powerKeyLat = "";
            String powerKeyTris = "";
            
            for (int i = 0; i < powerKeyValues.length; i++) {
                if (powerKeyValues[i].toString().contains("LAT")){
                    powerKeyLat = powerKeyValues[i].toString();
                }
                else if (powerKeyValues[i].toString().contains("TRIS")){
                    powerKeyTris = powerKeyValues[i].toString();
                }
            }
            
            // These names become model data for the generator, so any template that reads a pin
            // register must use exactly the same item name. Unmatched registers are still added,
            // as empty strings.
            generator.addItem("GSM2_RTS_PORT",rtsPort);
            generator.addItem("GSM2_RTS_TRIS",rtsTris);
            generator.addItem("GSM2_Status_PORT",statusPort);
            generator.addItem("GSM2_Status_TRIS",statusTris);
            generator.addItem("GSM2_RingIndicator_PORT",ringIndicatorPort);
            generator.addItem("GSM2_RingIndicator_TRIS",ringIndicatorTris);
            generator.addItem("GSM2_CTS_LAT",ctsLat);
            generator.addItem("GSM2_CTS_TRIS",ctsTris);
            generator.addItem("GSM2_PowerKey_LAT",powerKeyLat);
            generator.addItem("GSM2_PowerKey_TRIS",powerKeyTris);
            
        // The generator's list (base files plus the four GSM2 files) comes first, followed by the
        // base controller's generatable items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Returns a new empty map, so this click adds no include files of its own.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // Returns a new empty map, so this click adds no initializers of its own.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base class's notifications and appends to that same list.
        List<ANotification> statusList = super.validate(transaction);
                
        // For the optional pins (CTS, RTS, Status, RingIndicator), only a non-empty value, meaning
        // an assigned pin, produces a notice. It is an INFO notice saying the example code does
        // not use that pin. A key missing from the store, or one without a value, produces
        // nothing.
        if (tokenStore.hasKey(gsm2CtsPinKey) && tokenStore.hasValue(gsm2CtsPinKey) ) {
            if (!tokenStore.getValue(gsm2CtsPinKey).equals("")){
                ANotification moduleAlert = new NotificationAlert(this, "CTS pin is currently not used by " + getModule().getName() +  " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }
        
        if (tokenStore.hasKey(gsm2RtsPinKey) && tokenStore.hasValue(gsm2RtsPinKey) ) {
            if (!tokenStore.getValue(gsm2RtsPinKey).equals("")){
                ANotification moduleAlert = new NotificationAlert(this, "RTS pin is currently not used by " + getModule().getName() +  " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }

        
        // PowerKey uses the reverse test: an empty value raises a SEVERE notice, which makes it
        // the one extra pin the user must assign. As with the other pins, a key that is absent or
        // has no value is skipped silently.
        if (tokenStore.hasKey(gsm2PowerKeyPinKey) && tokenStore.hasValue(gsm2PowerKeyPinKey) ) {
            if (tokenStore.getValue(gsm2PowerKeyPinKey).equals("")){
                ANotification moduleAlert = 
                            new NotificationAlert(this, "PowerKey Pin for GSM2 is required.%nPlease select from: "
                                    + getModule().getName() +  " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("SEVERE");
                statusList.add(moduleAlert);
            }
        }
        
        
        if (tokenStore.hasKey(gsm2StatusPinKey) && tokenStore.hasValue(gsm2StatusPinKey) ) {
            if (!tokenStore.getValue(gsm2StatusPinKey).equals("")){
                ANotification moduleAlert = new NotificationAlert(this, "Status pin is currently not used by " + getModule().getName() +  " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }
        
        if (tokenStore.hasKey(gsm2RingIndicatorPinKey) && tokenStore.hasValue(gsm2RingIndicatorPinKey) ) {
            if (!tokenStore.getValue(gsm2RingIndicatorPinKey).equals("")){
                ANotification moduleAlert = new NotificationAlert(this, "Ring Indicator pin is currently not used by " + getModule().getName() +  " example code.");
                moduleAlert.propertyType().setValue("INFO");
                statusList.add(moduleAlert);
            }
        }
        
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Both module hooks only delegate to the base class.
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
}
