/*
 * Configures the voltage-to-frequency click on top of the shared base controller. It declares PWM
 * support and creates custom tokens for two GPIO pins, a frequency value and an enable flag. It
 * reserves the pins on both load and reload, and at generation time feeds the token values and pin
 * settings into a v2hzGenerator ahead of the base items. It also contributes one header and one
 * initializer entry, and its validation only checks that both pins have been selected.
 */
package com.microchip.mikrobus.V2Hz;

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

public class v2hzController extends MIKROBASEController {

    /**
     * Token key for the frequency-output pin, which is registered as a digital input.
     */
    protected CustomKey FOPinKey;
    /**
     * Token key for the BRE pin, which is registered as a digital output and checked by validate.
     */
    protected CustomKey BREPinKey;
    /**
     * Flag token bound to the viewer's check box. It defaults to "disabled" and is passed to the
     * templates unchanged.
     */
    protected CustomKey BREVal;
    /**
     * Frequency token, with a default of "5000", that is parsed as an int at generation time.
     */
    protected CustomKey freqValue;

    public v2hzController() {
        // PWM is marked both as a capability of the click and as an enabled configuration entry.
        ClickCapabilities.put("PWM", true);
        ClickConfiguration.put("PWM", true);
        setInfoDescriptionText("V to HZ click is a device that converts an analog voltage input signal into a pulse wave signal of a certain frequency. It has a linear response, so applying a voltage in a range of 0 to 5V on its input, will result in generating the pulse train with frequency linearly proportional to the input voltage. This click features very good linearity, covers a frequency range from 10Hz to 10 kHz and it has a good temperature stability." 
                + "These features allow this device to be used in various voltage to frequency applications: it can be used in various applications in instrumentation, industrial, and automation markets. It is well suited for use in AD conversion, long-term integration, linear frequency modulation, voltage-to-frequency conversion and it can be used as the variable clock signal generator.");
        setInfoPageLink("https://www.mikroe.com/v-to-hz-click");
        setInfoBoardImageStream(v2hzController.class.getResourceAsStream("v2hz_board.jpg"));
        //end of info
        setExampleDescription("This example shows how to use the click with a sample output frequency value.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // super.createCustomKeys runs first. Both pin keys then start empty, while freqValue
        // starts at "5000" and BREVal at "disabled".
        FOPinKey = tokenKeys.addCustomKey("FOPinKey", "");
        BREPinKey = tokenKeys.addCustomKey("BREPinKey", "");
        freqValue = tokenKeys.addCustomKey("freqValue", "5000");
        BREVal = tokenKeys.addCustomKey("BREVal", "disabled");
    }

    /**
     * Here we declare custom GPIO pins that need to be reserved by this
     * controller
     */
    @Override
    protected void load() {
        super.load();
        pinMapper.addGPIOPin("FO", FOPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("BRE", BREPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        // Repeats the pin declarations from load, so FO and BRE are reserved again when the module
        // is reloaded rather than freshly loaded.
        super.reloaded();
        pinMapper.addGPIOPin("FO", FOPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("BRE", BREPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * Returns a list of templates which will be included to the project at code
     * generation stage, ant then they can be used from the
     * MICROBASE/MICROBUS classes
     *
     * @return list of templates to include
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        v2hzGenerator generator = new v2hzGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Integer.valueOf throws NumberFormatException for text that is not a whole number, such
        // as "5k" or an empty value. Valid text is normalised: "+05000" becomes 5000 and is
        // written back as "5000".
        int freqval = Integer.valueOf(tokenKeys.getValueForCustomKeyByKey(freqValue));
        generator.addItem("InitFREQVal", String.valueOf(freqval));
        // Pin settings reach the templates as whole maps under these item names, rather than as
        // single register strings.
        generator.addItem("BREPinSettings", pinMapper.getPinSettings(BREPinKey));
        generator.addItem("FOPinSettings", pinMapper.getPinSettings(FOPinKey));
        generator.addItem("BREVal", tokenKeys.getValueForCustomKeyByKey(BREVal));
        // This generator's files are placed ahead of the base controller's items in the returned
        // list.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    /**
     * Override this function to add some include files to the generatable list
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        // The header name matches the v2hz.h file that v2hzGenerator emits. The initializer map
        // below uses the same value of 500.
        includeFiles.put("v2hz.h",500);
        return includeFiles;
    }
    /**
     * Override this function to add some initializers to the generatable list
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        initializers.put("v2hz_Initialize",500);
        return initializers;
    }

    /**
     * Override this function to add some validator conditions to the finalizer
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from an empty list instead of from super.validate, so the only notifications
        // returned are these two pin warnings.
        List<ANotification> statusList = new ArrayList<>();

        if (shouldCreateWarningForPin(FOPinKey)) {
            createWarning(statusList, "Select Frequency Output pin");
        }
        if (shouldCreateWarningForPin(BREPinKey)) {
            createWarning(statusList, "Select Boost Regulator Enable pin");
        }
        return statusList;
    }
}
