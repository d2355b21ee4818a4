/*
 * Configures the relay click: two custom keys hold the pin choices for RL1 and RL2, which are
 * registered as digital outputs with the pin mapper on load and reload and removed on unload. At
 * generation time both pin settings go into a RelayGenerator alongside the base properties. The
 * click adds one header and no initializer.
 */
package com.microchip.mikrobus.relay;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RelayController
        extends MIKROBASEController {

    /**
     * Created in createCustomKeys with the default value "disabled"; null until then.
     */
    protected CustomKey relay1Pin;
    protected CustomKey relay2Pin;
    
    public RelayController() {
        String relayInfo = "RELAY click can control various devices with up to 5A, 250V AC/30V DC loads. It features two G6D1AASI-5DC power PCB relay modules. "
                 + "The click is designed to run on 5V power supply only. RELAY click communicates with the target microcontroller via mikroBUS\u2122 PWM (RL1) and "
                + "CS (RL2) pins.";
          setInfoDescriptionText(relayInfo);
          setInfoPageLink("https://shop.mikroe.com/click/miscellaneous/relay");
          setInfoBoardImageStream(RelayController.class.getResourceAsStream("RS1241_relay-click-front.jpg"));
          setExampleDescription("This example shows how to engage and disengage the two relays");
          // DELAY is set true in both the configuration and capability maps, in the same way the
          // ozone click flags SPI.
          ClickConfiguration.put("DELAY", true);
          ClickCapabilities.put("DELAY", true);   
    }

    @Override
    protected void createCustomKeys() {
        // super runs first; the two relay keys must exist before loadPins uses them, or null keys
        // would reach the pin mapper.
        super.createCustomKeys();
        relay1Pin = tokenKeys.addCustomKey("relay1Pin", "disabled");
        relay2Pin = tokenKeys.addCustomKey("relay2Pin", "disabled");
    }

    void loadPins() {    
        pinMapper.addPin("RL1", relay1Pin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addPin("RL2", relay2Pin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }
    
    @Override
    protected void load() {
        super.load();
        loadPins();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Pins are registered again after a reload, following the base reloaded step.
        loadPins();

    }

    @Override
    protected void unload() {
        super.unload();
        // Removal uses the same keys that loadPins registered, so both outputs leave the pin
        // mapper together.
        pinMapper.removePin(relay1Pin);
        pinMapper.removePin(relay2Pin);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        RelayGenerator generator = new RelayGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Each entry holds the pin mapper's settings for one relay under the key's name, for the
        // generator to use.
        generator.addItem("relay1Pin", pinMapper.getPinSettings(relay1Pin));
        generator.addItem("relay2Pin", pinMapper.getPinSettings(relay2Pin));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        HashMap<String, Integer> includeFiles = new HashMap<String, Integer>();
        includeFiles.put("Relay_app.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // Returned empty, so no initializer is listed for this click.
        HashMap<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

} //end class
