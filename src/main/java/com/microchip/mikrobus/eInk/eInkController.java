/*
 * Configures the display click: it uses SPI, adds two custom token keys for the DC and RST lines,
 * and maps them as digital output GPIO pins in the pin manager. The keys must be created before
 * load or reloaded, which register the pins with them. Code generation passes both pins' settings
 * to an eInkGenerator, and validate warns when either key holds an empty string.
 */
package com.microchip.mikrobus.eInk;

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

public class eInkController
        extends MIKROBASEController
{

    /**
     * Created in createCustomKeys with empty default values, and null until then.
     */
    protected ITokenKey eInk_DC;
    protected ITokenKey eInk_RST;

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * the name is already set when setSpiConfiguration uses it.
     */
    protected String SPI_CONFIGURATION_NAME = "eInk";

    public eInkController() {
        super();

        this.ClickCapabilities.put("SPI", true);
        this.ClickConfiguration.put("SPI", true);

        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "10000");

        setInfoDescriptionText("The eINK click is an adapter for connecting eINK displays, with a "
            +  "24pin ribbon cable.\n\n"
            +  "The eINK display sold with the click can retain the image even when "
            +  "the power is off. The click is designed to run on a 3.3V power supply. "
            +  "It communicates over SPI interface.");
        setInfoPageLink("https://shop.mikroe.com/eink-click");
        setInfoBoardImageStream(eInkController.class.getResourceAsStream("eink-click-thickbox_default-2.jpg"));
        setExampleDescription("Displays the four available shades.");
    }

  @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        eInk_DC = tokenKeys.addCustomKey("eInk_DC", "");
        eInk_RST = tokenKeys.addCustomKey("eInk_RST", "");

    }

    @Override
    protected void load() {
        super.load();

        // load and reloaded register the same two pins, so both lines are mapped on either path.
        pinMapper.addGPIOPin("DC", eInk_DC, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RST", eInk_RST, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();

        pinMapper.addGPIOPin("DC", eInk_DC, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RST", eInk_RST, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        eInkGenerator generator = new eInkGenerator();

        //Add in the information to generate code.
        generator.setModule(this.getModule());
        // Base properties come first, then each pin's settings under the keys dcPinSettings and
        // rstPinSettings; the generator's files precede the base items in the result.
        generator.addItems(super.getProperties());
        generator.addItem("dcPinSettings", pinMapper.getPinSettings(eInk_DC));
        generator.addItem("rstPinSettings", pinMapper.getPinSettings(eInk_RST));

        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // The path points into eInkDrivers, the same folder eInkGenerator writes eInk.h to.
        includeFiles.put("eInkDrivers/eInk.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // Names the generated setup routine, with the value 500 passed through as given.
        initializers.put("eInk_setup", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        //----------------------------------------------------------------------
        //Is DC pin is routed and assigned?
       if (tokenStore.hasKey(eInk_DC) && tokenStore.hasValue(eInk_DC)) {
            // A key that exists with a value still warns when that value is the empty string, the
            // default from createCustomKeys, e.g. before a DC pin is picked in the grid.
            if (((String) tokenStore.getValue(eInk_DC)).equals("") || tokenStore.getValue(eInk_DC) == null) {
                ANotification moduleAlert = new NotificationAlert(this, "DC Pin for eInk is required.\nPlease select from: "
                        + this.getModule().getName() + " Pin Manager Grid.");
                // The severity is set by the string WARNING on the alert's property type.
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }

        //----------------------------------------------------------------------
        //Is RST pin is routed and assigned?
        if (tokenStore.hasKey(eInk_RST) && tokenStore.hasValue(eInk_RST)) {
            // Same check for the RST key, with its own message.
            if (((String) tokenStore.getValue(eInk_RST)).equals("") || tokenStore.getValue(eInk_RST) == null) {
                ANotification moduleAlert = new NotificationAlert(this, "RST Pin for eInk is required.\nPlease select from: "
                        + this.getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }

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
