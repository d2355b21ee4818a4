/*
 * Controller for the I2C EEPROM3 click. The constructor flags I2C and fills the info panel. While
 * the module is loaded, it listens on the I2C master's functions topic and copies each published
 * map into functionMap. getGeneratableItems hands the collected map to a fresh EEPROM3Generator
 * under the key I2CFunctions, so generation sees whatever functions arrived before it ran. load
 * and reload subscribe, and unload unsubscribes.
 */
package com.microchip.mikrobus.EEPROM3;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.BaseSubscriber;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class EEPROM3Controller extends MIKROBASEController {

    protected ITokenKey EEPROM3CustomKey;
    protected ITokenKey enableModule;

    private static final String I2CMASTER_FUNCTIONS_TOPIC = "I2CMASTER/Functions";
    /**
     * The field keeps the subscriber object so that unsubscribeTopics can remove the same one
     * later. It is null until the first load or reload.
     */
    private AMapSubscriberData<String, String> i2cMasterFunctionSubscriber;
    /**
     * Entries build up across notifications: putAll overwrites repeated keys and never removes
     * keys that are missing from a later map.
     */
    private final Map<String, String> functionMap = new HashMap<>();
    private final BaseSubscriber subscriber = new BaseSubscriber(this);

    public EEPROM3Controller() {
        ClickConfiguration.put("I2C", true);
        ClickCapabilities.put("I2C", true);

        setInfoDescriptionText("EEPROM3 click carries Atmel’s AT24CM02 DIP-8 socket EEPROM chip with 256 KB of memory. "
                + "The chip has byte and page write speeds equal or less than 10 ms. It’s specified for a million write "
                + "cycles, with 100 years of data retention. The memory, organized as 262144 x 8 bits. The board communicates "
                + "with the target board MCU through the mikroBUS I2C interface (SCL, SDA pins) with speeds up to 1 MHz. An "
                + "onboard jumper allows you to select the device address (two of them can be connected on the same I2C bus, "
                + "for a total of 512 KB). The board is designed to use either a 3.3V or a 5V power supply.");
        setInfoPageLink("https://shop.mikroe.com/click/storage/eeprom-3");
        setInfoBoardImageStream(EEPROM3Controller.class.getResourceAsStream("EEPROM3.jpg"));

    }

    private void subscribeTopics() {
        i2cMasterFunctionSubscriber = new AMapSubscriberData<String, String>(I2CMASTER_FUNCTIONS_TOPIC, String.class, String.class) {
            @Override
            public void onChanged(IPublisher publisher, String topic, Optional<Map<String, String>> oldValue, Optional<Map<String, String>> newValue) {
                // A notification with no new value is ignored. The topic check keeps any other
                // topic routed here from touching functionMap.
                if (newValue.isPresent() && topic.equals(I2CMASTER_FUNCTIONS_TOPIC)) {
                    // A map whose typeheader starts with an underscore is not merged. For example,
                    // typeheader "_x" leaves functionMap unchanged, while "x" merges every entry
                    // of that map.
                    if (!newValue.get().get("typeheader").startsWith("_")) {
                        functionMap.putAll(newValue.get());
                    }
                }
            }
        };
        subscriber.subscribe(i2cMasterFunctionSubscriber);
    }

    private void unsubscribeTopics() {
        // This guard covers unload running before any subscription was made.
        if (null != i2cMasterFunctionSubscriber) {
            subscriber.unsubscribe(i2cMasterFunctionSubscriber);
        }
    }

    @Override //DEBUT DE LA CUSTOM KEYS
    protected void createCustomKeys() {
        super.createCustomKeys();
    } //FIN DE LA CUSTOM KEYS

    @Override
    protected void load() {
        super.load();
        // The subscription is made after the base load, and unload is where it is removed again.
        subscribeTopics();
    }
    
    @Override
    protected void unload() {
        super.unload();
        unsubscribeTopics();
    }
    
    @Override
    protected void reload() {
        super.reload();
        subscribeTopics();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override //Etape nécessaire a la generation de *.c et *.h
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        EEPROM3Generator generator = new EEPROM3Generator();
        // The module must be set before getItems, because getItems reads module.getController() to
        // decide whether the example files are added.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // This supplies the functions collected from the I2C master topic. If nothing has been
        // published yet, the map is empty.
        generator.addItem("I2CFunctions", functionMap);
        // The generator's files come first in the returned list, followed by the base controller's
        // items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);

    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
        
    }

}
