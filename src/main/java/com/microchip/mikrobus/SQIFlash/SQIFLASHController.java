/*
 * Configures the SQI flash click. The constructor enables SPI and fills in the README. load and
 * reloaded register SQ3 and SQ2 as digital outputs and subscribe to SPI pin data, and unload
 * removes both pins and the subscription. getGeneratableItems finds the SPI pins publisher for the
 * chosen SPI instance and uses its pin map to look up PPS register keys for the SCK and SDO pins.
 * It passes their names and default options, along with the pin settings, to SQIFLASHGenerator.
 * validate warns about unassigned pins and always appends a hint.
 */
package com.microchip.mikrobus.SQIFlash;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.BasePinManagerTokenManager;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenManager.RegisterKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SQIFLASHController extends MIKROBASEController {

    //define the keys representing pins only
    ITokenKey SQ3PinKey;
    /**
     * The SQ3 and SQ2 keys are assigned only in createCustomKeys; loadPins, unload,
     * getGeneratableItems and validate all rely on that.
     */
    ITokenKey SQ2PinKey;

    //define the Subscribers for each of the other modules to which this module depends
    private final SPIPinsSubscriber spiPinsSubscriber = new SPIPinsSubscriber(this);

    public SQIFLASHController() {

        //enable the SPI configuration
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);

        // Passes these SPI settings unchanged under the configuration name SQIFLASH.
        setSpiConfiguration("SQIFLASH", "MODE0", "MIDDLE", "125");

        setInfoDescriptionText("SQI FLASH click is based on the SST26VF064B, a 64 Mbit Serial Quad I/O flash device from "
                + "Microchip. The chip utilizes 4-bit multiplexed I/O serial interface to boost the performance. The click is a very fast solid-state, "
                + "non-volatile data storage medium, that can be electrically erased and reprogrammed.");

        setInfoPageLink("https://www.mikroe.com/sqi-flash-click");
        this.setInfoBoardImageStream(SQIFLASHController.class.getResourceAsStream("SQIFLASH_board.jpg"));

        setExampleDescription("This example writes data, reads it back, and counts the number of errors.");
    }

    /**
     * This function should be called from the reloaded and load methods to ensure
     * consistent behaviour
     */
    private void loadPins() {

        // Both pins use the same direction and type; unload removes them again by the same keys.
        pinMapper.addGPIOPin("SQ3", SQ3PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("SQ2", SQ2PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // These keys are the ones that pinMapper registers, looks up and removes later.
        SQ3PinKey = tokenKeys.addCustomKey("SQ3", "");
        SQ2PinKey = tokenKeys.addCustomKey("SQ2", "");
    }

    @Override
    protected void load() {

        super.load();

        loadPins();
        // Pins are registered before the subscription is made.
        spiPinsSubscriber.subToMe();
    }

    @Override
    protected void reloaded() {

        super.reloaded();

        loadPins();
        // Same steps as load, so a reloaded module ends up with the same pins and subscription.
        spiPinsSubscriber.subToMe();
    }

    @Override
    protected void unload() {

        super.unload();

        // Undoes loadPins and then the subscription, reversing load.
        pinMapper.removeGPIOPin(SQ3PinKey);
        pinMapper.removeGPIOPin(SQ2PinKey);

        spiPinsSubscriber.unsubFromMe();

    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        SQIFLASHGenerator generator = new SQIFLASHGenerator();

        generator.setModule(this.getModule());

        generator.addItems(super.getProperties());

        generator.addItem("SQ3PinSettings", pinMapper.getPinSettings(SQ3PinKey));
        generator.addItem("SQ2PinSettings", pinMapper.getPinSettings(SQ2PinKey));

        BasePinManagerTokenManager pinManagerTokenManager = ServiceFactory.getPinManagerService().get().getPinManagerTokenManager();
        // Name of the SPI instance selected in the SPI sub-module's function map; an empty string
        // means no instance is selected.
        String instance = SubModuleSubscriberMap.get("SPI").getFunctionMap().get("msspInstance");

        // subscribe to the SPI pins publisher of the selected instance
        if (!instance.isEmpty()) {
            Collection<IPublisher<Map<String, String>>> pubCollection = spiPinsSubscriber.getfunctionSubscriber().getPublishers();

            Iterator<IPublisher<Map<String, String>>> it = pubCollection.iterator();
            IPublisher<Map<String, String>> publisher = null;
            while (it.hasNext()) {
                publisher = it.next();

                // Picks the first publisher whose toString text contains the instance name and
                // stops looking. If none match, the publisher is left as it was.
                if (publisher.toString().contains(instance)) {
                    spiPinsSubscriber.setPublisherTo(publisher);
                    break;
                }
            }
        }

        // Pin map from whichever publisher the subscriber is now set to.
        Map<String, String> pinMap = spiPinsSubscriber.getFunctionMap();

        // Each alias is the pin value with PPS appended. For example, an sckPinValue of RC3 is
        // looked up as RC3PPS.
        RegisterKey RPXPPS1Key = pinManagerTokenManager.getRegisterKeyForAlias(pinMap.get("sckPinValue") + "PPS");
        RegisterKey RPINX1PPS4Key = pinManagerTokenManager.getRegisterKeyForAlias(pinMap.get("sdoPinValue") + "PPS");

        // All four PPS items are added only when both keys resolve; otherwise the generator gets
        // none of them, only spiPins.
        if (RPXPPS1Key != null && RPINX1PPS4Key != null) {
            generator.addItem("sckPPSRegister", RPXPPS1Key.getName());
            generator.addItem("sdoPPSRegister", RPINX1PPS4Key.getName());

            // The register's own alias selects the setting whose default option is passed on. The
            // same steps are repeated for the SDO register.
            String alias = RPXPPS1Key.getRegister().getAlias();

            generator.addItem("sckPPSDefault", RPXPPS1Key.getRegister().getSettingByAlias(alias).getDefaultOption());
            alias = RPINX1PPS4Key.getRegister().getAlias();
            generator.addItem("sdoPPSDefault", RPINX1PPS4Key.getRegister().getSettingByAlias(alias).getDefaultOption());
        }

        // The whole pin map is added as well, whether or not the PPS lookups succeeded.
        generator.addItem("spiPins", pinMap);

        listOfItemsToGenerate.addAll(generator.getItems());
        // Click files come before the base class items, as in the SKYWIRE controller.
        listOfItemsToGenerate.addAll(super.getGeneratableItems()); //add the generatable items from the base class

        return listOfItemsToGenerate;
    }

    /*
     * A generated item (source file) to be included using #include() has the same entry in both the
     * map returned by getIncludeFiles(), and in the collection of IGeneratable produced by getGeneratableItems()
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {

        Map<String, Integer> includeFiles = new HashMap<String, Integer>();

        // SQIFLASH.h is the output name SQIFLASHGenerator gives the SQIFLASH_app.h.ftl template,
        // so the included header is always generated.
        includeFiles.put("SQIFLASH.h", 500);

        return includeFiles;
    }

    // no initializers are registered for this click
    @Override
    public Map<String, Integer> getInitializers() {

        Map<String, Integer> initializers = new HashMap<String, Integer>();

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        List<ANotification> statusList = super.validate(transaction);
        // Each missing pin gets its own warning, so both warnings can appear together.
        if (shouldCreateWarningForPin(SQ3PinKey)) {

            createWarning(statusList, "Select an SQ3 pin.");
        }

        if (shouldCreateWarningForPin(SQ2PinKey)) {

            createWarning(statusList, "Select an SQ2 pin.");
        }

        // always add a hint about the analog pin setting
        ANotification moduleInfo = new NotificationAlert(this, "In the Pin Module, deselect the Analog checkbox for all SPI/SQI pins.");
        // The notification's type is set to HINT, unlike the ones added through createWarning.
        moduleInfo.propertyType().setValue("HINT");
        statusList.add(moduleInfo);

        return statusList;
    }

}
