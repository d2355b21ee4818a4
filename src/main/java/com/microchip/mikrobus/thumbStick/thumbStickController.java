/*
 * Configures the ThumbStick click. It turns on SPI and delay support and creates custom tokens for
 * the press pin, the up direction, the axis modes and a threshold. It registers the press pin as a
 * digital input on load and on reload. getGeneratableItems passes the base properties, the pin
 * settings and the custom token values to a thumbStickGenerator and returns the generator's files
 * ahead of the base files. validate adds an INFO notice while the press pin is left empty.
 */
package com.microchip.mikrobus.thumbStick;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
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

public class thumbStickController extends MIKROBASEController {

    protected ITokenKey mccMCP3402Support;

    protected ITokenKey mccUpPositionSelection;
    protected ITokenKey mccHorizontalModeSelection;
    protected ITokenKey mccVerticalModeSelection;
    protected CustomKey mccThresholdValue;
    protected ITokenKey mccThumbStickPressPinKey;

    public thumbStickController() {
        // Each feature is entered in both ClickConfiguration and ClickCapabilities, here for SPI
        // and below for DELAY.
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);
        setSpiConfiguration("thumbStick", "MODE0", "END", "100");
        setInfoDescriptionText("Thumbstick click is a high precision input device. It \n"
                + "features a dual axis, spring return, pushbutton enabled \n"
                + "joystick (similar to the ones used on joypads on popular \n"
                + "gaming consoles), and a MCP3204 12-bit A/D converter. \n\n\n "
                + "This click is SPI ONLY.");

        setInfoPageLink("https://shop.mikroe.com/click/hmi/thumbstick");
        setInfoBoardImageStream(thumbStickController.class.getResourceAsStream("RS3121_thumbstick-click-front.jpg"));

        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);

        setExampleDescription("This example demonstrates basic methods of obtaining a "
                + "reading values from the MCP3204 used for Thumbstick X & Y coordinates.");
    }

    /**
     * Add custom keys to tokenStore.
     */
    @Override
    protected void createCustomKeys() {
        // The base keys are created first, and the keys below are then added to the same tokenKeys
        // store.
        super.createCustomKeys();

        // The default value is "", which validate treats as "no pin selected".
        mccThumbStickPressPinKey = tokenKeys.addCustomKey("thumbStickPressPinKey", "");

        mccUpPositionSelection = tokenKeys.addCustomKey("mccUpPosition");
        // The default option, "Top", is registered before the remaining choices, which are Bottom,
        // Left and Right.
        tokenKeys.addCustomDefaultOptionKey(mccUpPositionSelection.getName(), "Top");
        tokenKeys.addCustomOptionKey(mccUpPositionSelection.getName(), "Bottom");
        tokenKeys.addCustomOptionKey(mccUpPositionSelection.getName(), "Left");
        tokenKeys.addCustomOptionKey(mccUpPositionSelection.getName(), "Right");

        mccHorizontalModeSelection = tokenKeys.addCustomKey("mccHorizontalMode");
        tokenKeys.addCustomDefaultOptionKey(mccHorizontalModeSelection.getName(), "Default");
        tokenKeys.addCustomOptionKey(mccHorizontalModeSelection.getName(), "Mirrored");

        mccVerticalModeSelection = tokenKeys.addCustomKey("mccVerticalMode");
        tokenKeys.addCustomDefaultOptionKey(mccVerticalModeSelection.getName(), "Default");
        tokenKeys.addCustomOptionKey(mccVerticalModeSelection.getName(), "Mirrored");

        // The threshold is a plain custom key with the default text "30", not an option list.
        mccThresholdValue = tokenKeys.addCustomKey("mccThresholdValue", "30");
    }

    @Override
    protected void load() {
        super.load();
        // The press pin is mapped on initial load and again in reloaded, so the pin mapping also
        // exists after a reload.
        pinMapper.addGPIOPin("StickPress", mccThumbStickPressPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        pinMapper.addGPIOPin("StickPress", mccThumbStickPressPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    /**
     * Get the list of files to generate.
     *
     * @return Returns the list of files to generate.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // The generator is bound to this module, which it needs to reach the controller later (see
        // getMustGenerateExample).
        thumbStickGenerator generator = new thumbStickGenerator();
        generator.setModule(getModule());

        generator.addItems(super.getProperties());
        generator.addItem("stickPressPinSetting", pinMapper.getPinSettings(mccThumbStickPressPinKey));
        // These names must match the key names given in createCustomKeys, or the lookups below
        // will not find the user's values.
        for (String key : new String[] {"mccUpPosition", "mccHorizontalMode", "mccVerticalMode", "mccThresholdValue"})
            generator.addItem(key, tokenKeys.getValueForCustomKeyByName(key));
        
        // The ThumbStick files are added first and the base controller's items after them.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // No include files are contributed; an empty map is returned on every call.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    /**
     * Add an info alert when no stick press pin is selected.
     *
     * @return Returns the list of notifications.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // Warns only when the key exists, holds a value, and that value is the empty string left
        // by createCustomKeys, meaning the user has not chosen a pin.
        if (tokenStore.hasKey(mccThumbStickPressPinKey) && 
                tokenStore.hasValue(mccThumbStickPressPinKey) 
                && ((String)tokenStore.getValue(mccThumbStickPressPinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this,
                    "Stick Push Detection pin is currently not SELECTED by " + this.getModule().getName() + ".\n Please Selected Pin if dectection is desired.");
            // The severity is set to INFO, so this notice is advisory and does not count as an
            // error.
            moduleAlert.propertyType().setValue("INFO");
            statusList.add(moduleAlert);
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
