/*
 * Configures the WiFly click: it fixes a UART setup, adds four pin token keys, maps them to GPIO
 * pins, checks that the required pins are chosen, and passes pin settings to the code generator.
 * createCustomKeys must fill the key fields before load or reloaded map the pins. validate and
 * getGeneratableItems later read the same keys through the token store and the pin mapper.
 * Validation results are notifications graded HINT, SEVERE or INFO.
 */
package com.microchip.mikrobus.WIFLY;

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

public class WiFlyController extends MIKROBASEController {

    /**
     * Token keys for the four extra pins; they are null until createCustomKeys runs and are shared
     * by pin mapping, validation and generation.
     */
    protected ITokenKey wiflyHwResetKey;
    protected ITokenKey wiflyWakeKey;
    protected ITokenKey wiflyRTSKey;
    protected ITokenKey wiflyCTSKey;

    public WiFlyController() {
        super();

        // UART is flagged both as configured and as a capability in the base maps before the UART
        // settings are applied.
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("WiFly", "9600", "enabled");
        
        setInfoDescriptionText("WiFly click carries RN-131, a standalone, embedded \n"
                + "wireless LAN module. It allows you to connect your \n"
                + "devices to 802.11 b/g wireless networks. \n\n\n"
                + " This click is EUSART ONLY."
        );
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/wifly");
        
        setInfoBoardImageStream(WiFlyController.class.getResourceAsStream("clickWiFly.png"));
        
        setExampleDescription("This example demonstrates basic communication with WiFly RN-131 Module. \n"
                + "Example Python server code can be found in the generated code folder."
        );
    }

    @Override
    protected void createCustomKeys() {
        // Base keys are created first; each custom key starts as an empty string, which validate
        // treats as no pin selected.
        super.createCustomKeys();
        
        wiflyHwResetKey = tokenKeys.addCustomKey("WiFly_HwResetPinKey", "");
        wiflyWakeKey = tokenKeys.addCustomKey("WiFly_WakePinKey", "");
        wiflyRTSKey = tokenKeys.addCustomKey("WiFly_RtsPinKey", "");
        wiflyCTSKey = tokenKeys.addCustomKey("WiFly_CtsPinKey", "");
    }
    
    @Override
    protected void load() {
        super.load();
        // RTS is registered as a digital input and the other three as digital outputs; reloaded
        // repeats these exact calls, so both lists must change together.
        pinMapper.addGPIOPin("RTS", wiflyRTSKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", wiflyCTSKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", wiflyHwResetKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Wake", wiflyWakeKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Same registrations as load, so a restored module regains its four pins.
        pinMapper.addGPIOPin("RTS", wiflyRTSKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CTS", wiflyCTSKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("HwReset", wiflyHwResetKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Wake", wiflyWakeKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        // A fresh generator gets the module, all base properties and the current pin settings,
        // under the names the templates read.
        WiFlyGenerator generator = new WiFlyGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        generator.addItem("hwResetPinSettings", pinMapper.getPinSettings(wiflyHwResetKey));
        generator.addItem("wakePinSettings", pinMapper.getPinSettings(wiflyWakeKey));
        generator.addItem("rtsPinSettings", pinMapper.getPinSettings(wiflyRTSKey));
        generator.addItem("ctsPinSettings", pinMapper.getPinSettings(wiflyCTSKey));
        // WiFly files come first in the returned list, followed by the base controller's items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new empty map on each call, so no include files or initializers are contributed.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base notifications and appends to that list. A pin check fires only when
        // the key exists and holds a value; the cast assumes that value is a String.
        List<ANotification> statusList = super.validate(transaction);

        // The interrupt hint is added on every validation, whatever pins are chosen.
        ANotification commsInterruptAlert =
                new NotificationAlert(this,
                        "Be sure to enable global and peripheral interrupts in your code");
        commsInterruptAlert.propertyType().setValue("HINT");
        statusList.add(commsInterruptAlert);
        
        if (tokenStore.hasKey(wiflyHwResetKey)
                && tokenStore.hasValue(wiflyHwResetKey)) {
            if (((String) tokenStore.getValue(wiflyHwResetKey)).equals("")) {
                final ANotification moduleAlert = new NotificationAlert(this,
                        "Hardware Reset Pin for WiFly is required.\nPlease "
                        + "select from: " + getModule().getName()
                        + " Pin Manager Grid.");

                moduleAlert.propertyType().setValue("SEVERE");
                statusList.add(moduleAlert);
            }
        }
        
        // Worked case: reset empty, wake set, CTS set and RTS empty give the hint, one SEVERE for
        // reset and one INFO for CTS.
        if (tokenStore.hasKey(wiflyWakeKey)
                && tokenStore.hasValue(wiflyWakeKey)) {
            if (((String) tokenStore.getValue(wiflyWakeKey)).equals("")) {
                final ANotification moduleAlert = new NotificationAlert(this,
                        "Wake Pin for WiFly is required.\nPlease "
                        + "select from: " + getModule().getName()
                        + " Pin Manager Grid.");

                moduleAlert.propertyType().setValue("SEVERE");
                statusList.add(moduleAlert);
            }
        
            // The CTS and RTS checks sit inside the wake block, so they run only when the wake key
            // exists and holds a value; a chosen pin here yields INFO, not an error.
            if (tokenStore.hasKey(wiflyCTSKey)
                    && tokenStore.hasValue(wiflyCTSKey)) {
                if (!((String) tokenStore.getValue(wiflyCTSKey)).equals("")) {
                    final ANotification moduleAlert = new NotificationAlert(this,
                            "CTS pin is currently not used by " + getModule().getName() + " example code.");

                    moduleAlert.propertyType().setValue("INFO");
                    statusList.add(moduleAlert);
                }
            }
            
            if (tokenStore.hasKey(wiflyRTSKey)
                    && tokenStore.hasValue(wiflyRTSKey)) {
                if (!((String) tokenStore.getValue(wiflyRTSKey)).equals("")) {
                    final ANotification moduleAlert = new NotificationAlert(this,
                            "RTS pin is currently not used by " + getModule().getName() + " example code.");

                    moduleAlert.propertyType().setValue("INFO");
                    statusList.add(moduleAlert);
                }
            }
        }
        
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Both load hooks only delegate to the base controller.
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
}
