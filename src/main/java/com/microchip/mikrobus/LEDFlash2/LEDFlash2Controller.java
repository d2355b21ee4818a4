/*
 * Sets up the LED Flash 2 board for code generation. It declares four GPIO pin roles and registers
 * them with the pin mapper while the module is loaded or reloaded. unload removes the same pins by
 * key. getGeneratableItems passes each role's pin settings to the generator. validate adds a
 * warning for each role that still needs a pin, and getIncludeFiles and getInitializers name the
 * header and init routine, each paired with the value 500.
 */
package com.microchip.mikrobus.LEDFlash2;

import com.microchip.mcc.core.alert.ANotification;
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

public class LEDFlash2Controller extends MIKROBASEController {

    /**
     * Token keys for the four board pins. Each one links a pin-mapper entry to its stored
     * settings. They are null until createCustomKeys runs, so they must exist before load or
     * reloaded registers pins against them.
     */
    protected ITokenKey Flash_Enable_Key;
    protected ITokenKey Torch_Enable_Key;
    protected ITokenKey Flash_Inhibit_Key;
    protected ITokenKey LEDFlash_Enable_Key;

    public LEDFlash2Controller() {
        // Marks I2C as both configured and supported in the base-class maps.
        ClickConfiguration.put("I2C", true);
        ClickCapabilities.put("I2C", true);
        // Passes an SPI configuration (board name, mode, speed and a numeric setting) to the base
        // class.
        setSpiConfiguration("LEDFLASH2", "MODE1", "HIGHSPEED", "125");
        setInfoDescriptionText("LED Flash 2 click is a powerful flash/torch click, featuring the MIC2870 from Microchip, a high-efficiency flash LED driver, optimized for driving one or two high-brightness camera flash LEDs. LED Flash 2 click provides two modes of operation - the Torch mode and the Flash mode.  While working in Torch mode, the output current is adjusted so that the continuous operation of the LEDs is provided.When it is set to work in the Flash mode, the LED current is maximized and while giving a powerful light, it can not work for prolonged periods. The Torch mode will turn the click board\u2122 into a simple handheld torchlight, while the Flash mode is good for using the LEDs as the camera flash, providing good images in various low light situations. ");


        setInfoPageLink("https://www.mikroe.com/led-flash-2-click");
        // The board image is read from a classpath resource next to this class.
        // getResourceAsStream returns null if that resource is absent.
        setInfoBoardImageStream(LEDFlash2Controller.class.getResourceAsStream("LEDFlash2_board.jpg"));

        setExampleDescription("This example shows a basic application which enables the flash.");
    }

    @Override
    protected void createCustomKeys() {
        // The base keys are created first. The four pin keys below each get an empty string as
        // their default value.
        super.createCustomKeys();

        Flash_Enable_Key = tokenKeys.addCustomKey("Flash_Enable_Key", "");
        Torch_Enable_Key = tokenKeys.addCustomKey("Torch_Enable_Key", "");
        Flash_Inhibit_Key = tokenKeys.addCustomKey("Flash_Inhibit_Key", "");
        LEDFlash_Enable_Key = tokenKeys.addCustomKey("LEDFlash_Enable_Key", "");
    }

    @Override
    protected void load() {
        super.load();

        // FEN, TEN and EN are registered as digital outputs, and FI as a digital input.
        pinMapper.addGPIOPin("FEN", Flash_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TEN", Torch_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FI", Flash_Inhibit_Key, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", LEDFlash_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the registrations from load, so any change to pin names, directions or types
        // must be made in both places.
        pinMapper.addGPIOPin("FEN", Flash_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TEN", Torch_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("FI", Flash_Inhibit_Key, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", LEDFlash_Enable_Key, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void unload() {
        super.unload();

        // Pins are removed by the same key objects used to add them, so these fields must still
        // hold the instances created in createCustomKeys.
        pinMapper.removeGPIOPin(Flash_Enable_Key);
        pinMapper.removeGPIOPin(Torch_Enable_Key);
        pinMapper.removeGPIOPin(Flash_Inhibit_Key);
        pinMapper.removeGPIOPin(LEDFlash_Enable_Key);

    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // The returned list holds this board's generated files first, then the base class items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        LEDFlash2Generator generator = new LEDFlash2Generator();
        generator.setModule(getModule());
        // The generator model starts with the base properties. It then gets one pin-settings entry
        // per role, under the names FENPinSettings, TENPinSettings, FIPinSettings and
        // ENPinSettings.
        generator.addItems(super.getProperties());

        generator.addItem("FENPinSettings", pinMapper.getPinSettings(Flash_Enable_Key));
        generator.addItem("TENPinSettings", pinMapper.getPinSettings(Torch_Enable_Key));
        generator.addItem("FIPinSettings", pinMapper.getPinSettings(Flash_Inhibit_Key));
        generator.addItem("ENPinSettings", pinMapper.getPinSettings(LEDFlash_Enable_Key));

        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // LEDFlash2.h matches the header name the generator writes, and 500 is the value passed
        // with it.
        includeFiles.put("LEDFlash2.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        // Registers LEDFlash2_Initialize as an initializer, also with the value 500.
        initializers.put("LEDFlash2_Initialize", 500);

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from an empty list, so the result holds only the pin warnings built here.
        List<ANotification> statusList = new ArrayList<>();
        // Each check is independent. If shouldCreateWarningForPin is true for every role, four
        // warnings are added in the order FEN, TEN, FI, EN.
        if (shouldCreateWarningForPin(Flash_Enable_Key)) {
            createWarning(statusList, "Select a Flash Enable pin");
        }
        if (shouldCreateWarningForPin(Torch_Enable_Key)) {
            createWarning(statusList, "Select a Torch Enable pin");
        }
        if (shouldCreateWarningForPin(Flash_Inhibit_Key)) {
            createWarning(statusList, "Select a Flash Inhibit pin");
        }
        if (shouldCreateWarningForPin(LEDFlash_Enable_Key)) {
            createWarning(statusList, "Select an Enable pin");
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
