package com.microchip.mikrobus.RGB4x4;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RGB4x4Controller extends MIKROBASEController {  // Controller for the RGB4x4 click module

    /**
     * These values are the macro names the templates receive, and the delay strings below spell
     * T1H_TICKS and the others literally, so renaming one here breaks the generated code.
     */
    public static final String PERIOD_TICKS_NAME = "PERIOD_TICKS";
    public static final String T1H_TICKS_NAME = "T1H_TICKS";
    public static final String T0H_TICKS_NAME = "T0H_TICKS";
    public static final String T1L_TICKS_NAME = "T1L_TICKS";
    public static final String T0L_TICKS_NAME = "T0L_TICKS";

    protected ITokenKey outputPinKey;

    protected CustomKey transmitPeriodNanoseconds;
    protected CustomKey transmitT1HNanoseconds;
    protected CustomKey transmitT0HNanoseconds;

    public RGB4x4Controller() { // Constructor is always called when the the controller is loaded

        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);


        setInfoDescriptionText("4x4 RGB click is a matrix of 16 'intelligent' RGB elements, forming a 4x4 display "
                + "screen. These LED elements feature internal logic, which allows them to communicate directly with "
                + "the MCU. These intelligent LEDs are meant to be cascaded: the elements communicate by a single line "
                + "with the host MCU and they feature a signal reshaping section, so the data gets to the adjacent "
                + "element with no losses or distortion. It uses both 3.3V and 5V supplies.\n\n" +
                "Please select a system clock frequency of at least 32 MHz."); // Create a description text for the info page
        setInfoPageLink("https://www.mikroe.com/4x4-rgb-click"); // An optional URL to link to on the info page
        setInfoBoardImageStream(RGB4x4Controller.class.getResourceAsStream("RGB4x4_board.jpg")); // Optional board image for the info page
        setExampleDescription("The basic example fills the screen with a single color.\n" +
                "The moving example shows two moving LEDs on the screen.\n");
    }

    @Override
    protected void createCustomKeys() { // this is called from the BaseController class and needs to be over-ridden to add additional keys

        super.createCustomKeys(); // make sure to call base class method first, so its tokens are added first

        // The empty default means no pin is chosen yet, and validate keeps warning until one is
        // picked.
        outputPinKey = tokenKeys.addCustomKey("outputPin", "");

        // Defaults are strings in nanoseconds. A 1 bit is high for 1500 ns and a 0 bit for 250 ns,
        // within a 2500 ns period. Only the high times have keys.
        transmitPeriodNanoseconds = tokenKeys.addCustomKey("transmitPeriodNanoseconds", "2500");
        transmitT1HNanoseconds = tokenKeys.addCustomKey("transmitT1HNanoseconds", "1500");
        transmitT0HNanoseconds = tokenKeys.addCustomKey("transmitT0HNanoseconds", "250");

    }

    @Override
    protected void load() { // load should be overridden when additional pins and keys are being added

        super.load(); // make sure to call base method first

        // Named IN to match the click's pin label and the validation warning text.
        pinMapper.addGPIOPin("IN", outputPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() { // reloaded should be overridden when additional pins and keys are being added

        super.reloaded(); // make sure to call base method first

        // Must repeat the registration in load, since the pin is removed on unload and has to be
        // back after a reload.
        pinMapper.addGPIOPin("IN", outputPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void unload() { // unload should be over-ridden for detaching pins that have been attached

        super.unload(); // make sure to call super method, to unload the GPIO pins

        // Mirrors the addGPIOPin calls in load and reloaded. Without it, the pin stays attached
        // after the module is removed.
        pinMapper.removeGPIOPin(outputPinKey);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() { // Method is called when the project files are generated.

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>(); // The list of project files to generate

        RGB4x4Generator generator = new RGB4x4Generator(); // Create the project file generator and configure it with the module and the properties tags in the FTL template
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        generator.addItem("outputPinSettings", pinMapper.getPinSettings(outputPinKey));

        generator.addItem("transmitPeriodNanoseconds", tokenStore.getValue(transmitPeriodNanoseconds));
        generator.addItem("transmitT1HNanoseconds", tokenStore.getValue(transmitT1HNanoseconds));
        generator.addItem("transmitT0HNanoseconds", tokenStore.getValue(transmitT0HNanoseconds));

        // The key and value are the same on purpose. The value is the macro name that the
        // templates and delay strings use.
        generator.addItem("PERIOD_TICKS", PERIOD_TICKS_NAME);
        generator.addItem("T1H_TICKS", T1H_TICKS_NAME);
        generator.addItem("T0H_TICKS", T0H_TICKS_NAME);
        generator.addItem("T1L_TICKS", T1L_TICKS_NAME);
        generator.addItem("T0L_TICKS", T0L_TICKS_NAME);

        // Chosen again on each generation, so a changed project device gets matching delay code.
        RGB4x4TickDelay tickDelay = createTickDelay();
        generator.addItem("headers", tickDelay.getHeaders());
        generator.addItem("transmissionDelay", tickDelay.getTransmissionDelayFunctions());
        // This is a C expression evaluated in the generated code, not here, except for the fixed
        // default.
        generator.addItem("instructionCycleNanoseconds", tickDelay.getInstructionCycleNanoseconds());

        listOfItemsToGenerate.addAll(generator.getItems()); // Add the project files configured in the RGB4x4Generator class
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate; // Return the list of items to generate.

    }

    @Override
    public Map<String, Integer> getIncludeFiles() {

        Map<String, Integer> includeFiles = new HashMap<>();
        // Must match the header name that RGB4x4Generator writes.
        includeFiles.put("RGB4x4.h", 500);
        return includeFiles;

    }

    @Override
    public Map<String, Integer> getInitializers() {

        Map<String, Integer> initializers = new HashMap<>();
        return initializers;

    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = new ArrayList<>();

        // Added on every validation, whatever the pin state.
        ANotification moduleInfo = new NotificationAlert(this,
                "Please select the highest possible system clock frequency.");
        moduleInfo.propertyType().setValue("INFO");
        statusList.add(moduleInfo);

        // If there is no pin selected then add a warning
        if (shouldCreateWarningForPin(outputPinKey)) {
            createWarning(statusList, "Select an IN pin");
        }

        return statusList;
    } // @validate

    // Picks the delay code generation for the device family of the current project
    private static RGB4x4TickDelay createTickDelay() {
        // Lowercased so the family checks ignore case. 8-bit PICs are checked first. dsPIC, PIC24,
        // PIC32 and unmatched names all get the base class.
        String name = ServiceFactory.getProjectService().getProject().getDeviceName().toLowerCase();

        if (name.contains("pic10") || name.contains("pic12") || name.contains("pic16") || name.contains("pic18")) {
            return new RGB4x4TickDelayPIC8BIT();
        } else if (name.contains("dspic") || name.contains("pic24")) {
            return new RGB4x4TickDelay();
        } else if (name.contains("pic32")) {
            return new RGB4x4TickDelay();
        } else if (name.contains("avr") || name.contains("atmega") || name.contains("attiny")) {
            return new RGB4x4TickDelayAVR();
        }

        return new RGB4x4TickDelay();
    }

    /**
     * Fallback with no headers, delay bodies that are only C comments, and a fixed 125 ns
     * instruction cycle.
     */
    private static class RGB4x4TickDelay {

        public List<String> getHeaders() {
            return new ArrayList<>();
        }

        public Map<String, String> getTransmissionDelayFunctions() {
            Map<String, String> functionMap = new HashMap<>();
            functionMap.put("T1H", "/* Delay by T1H ticks */");
            functionMap.put("T1L", "/* Delay by T1L ticks */");
            functionMap.put("T0H", "/* Delay by T0H ticks */");
            functionMap.put("T0L", "/* Delay by T0L ticks */");
            return functionMap;
        }

        public String getInstructionCycleNanoseconds() {
            return "125";
        }
    }

    private static class RGB4x4TickDelayPIC8BIT extends RGB4x4TickDelay {

        @Override
        public List<String> getHeaders() {
            List<String> headers = new ArrayList<>();
            // The _delay calls and _XTAL_FREQ used below need these includes in the generated
            // file.
            headers.add("#include <xc.h>");
            headers.add("#include \"device_config.h\"");
            return headers;
        }

        @Override
        public Map<String, String> getTransmissionDelayFunctions() {
            Map<String, String> functionMap = new HashMap<>();
            functionMap.put("instructionCycleNanoseconds", "");
            functionMap.put("T1H", "_delay(T1H_TICKS);");
            functionMap.put("T1L", "_delay(T1L_TICKS);");
            functionMap.put("T0H", "_delay(T0H_TICKS);");
            functionMap.put("T0L", "_delay(T0L_TICKS);");
            return functionMap;
        }

        @Override
        public String getInstructionCycleNanoseconds() {
            // The UL suffix is needed because 4000000000 exceeds the signed 32-bit range but fits
            // an unsigned long. At _XTAL_FREQ 32000000 this gives 125, the same as the fallback.
            return "(4000000000UL/_XTAL_FREQ)";
        }
    }

    private static class RGB4x4TickDelayAVR extends RGB4x4TickDelay {

        @Override
        public List<String> getHeaders() {
            List<String> headers = new ArrayList<>();
            // _delay_loop_1 and F_CPU used below need these includes in the generated file.
            headers.add("#include <util/delay_basic.h>");
            headers.add("#include \"Config/clock_config.h\"");
            return headers;
        }

        @Override
        public Map<String, String> getTransmissionDelayFunctions() {
            Map<String, String> functionMap = new HashMap<>();
            // _delay_loop_1 spends 3 cycles per iteration and takes an 8-bit count, where 0 means
            // 256 loops. So each ticks/3 value must stay between 1 and 255.
            functionMap.put("T1H", "_delay_loop_1(T1H_TICKS / 3);");
            functionMap.put("T1L", "_delay_loop_1(T1L_TICKS / 3);");
            functionMap.put("T0H", "_delay_loop_1(T0H_TICKS / 3);");
            functionMap.put("T0L", "_delay_loop_1(T0L_TICKS / 3);");
            return functionMap;
        }

        @Override
        public String getInstructionCycleNanoseconds() { return "(1000000000UL/F_CPU)"; }
    }
}
