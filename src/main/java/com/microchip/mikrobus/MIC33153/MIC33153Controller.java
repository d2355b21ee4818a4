/*
 * Configures the MIC33153 board, which uses SPI and an analog output, registers PG input and EN
 * output pins, and keeps two settings, an output voltage and an EN mode. The token names of those
 * settings match the fields bound in the viewer. Keys are created in createCustomKeys, then used
 * by load and reloaded to add the pins and by unload to remove them. getGeneratableItems hands the
 * inherited properties, both settings and both pin settings to a new generator, and validate warns
 * for each of the two pins that needs attention.
 */
package com.microchip.mikrobus.MIC33153;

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

public class MIC33153Controller extends MIKROBASEController {

    /**
     * The pin keys start with empty values. VoltVal and MIC33153_EN_Key hold the viewer's voltage
     * text and EN checkbox value under the token names VoltVal and EN_Mode.
     */
    protected ITokenKey mic33153EnKey;
    protected ITokenKey mic33153PgKey;
    protected CustomKey VoltVal;
    protected ITokenKey MIC33153_EN_Key;
    
    public MIC33153Controller() {
        // SPI and ANOUT are marked in both inherited maps, and the SPI settings are passed to the
        // base as given.
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("ANOUT", true);
        ClickConfiguration.put("ANOUT", true);
        setSpiConfiguration("MCP4921", "MODE0", "MIDDLE", "125");
        setInfoDescriptionText("MIC33153 click is a DC-DC adjustable step-down (buck) converter that is designed to deliver a substantial amount of current to very demanding loads, with the voltage output up to 3.5V. The ultra-fast transient response and the ripple free output voltage are some of the main features of this DC-DC step-down converter. The proprietary HyperLight Load™ technology allows very efficient step-down conversion even for very light loads.");
        setInfoPageLink("https://www.mikroe.com/mic33153-click");
        setInfoBoardImageStream(MIC33153Controller.class.getResourceAsStream("mic33153-click-thickbox_default-1.jpg"));
        setExampleDescription("Output voltage is swept between 0.8V and 3.5V");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        mic33153EnKey = tokenKeys.addCustomKey("mic33153EnKey", "");
        mic33153PgKey = tokenKeys.addCustomKey("mic33153PgKey", "");
        // Defaults: 3.5 for the voltage, which is the viewer's upper limit, and the string
        // disabled for EN_Mode.
        VoltVal = tokenKeys.addCustomKey("VoltVal","3.5");
        MIC33153_EN_Key = tokenKeys.addCustomKey("EN_Mode","disabled");
    }

    @Override
    protected void load() {
        super.load();
        pinMapper.addGPIOPin("PG", mic33153PgKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", mic33153EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        pinMapper.addGPIOPin("PG", mic33153PgKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", mic33153EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload() {
        super.reload();
    }
    
    @Override
    protected void unload() {
        super.unload();
        // Removes both pins registered in load, looked up by the same keys.
        pinMapper.removeGPIOPin(mic33153PgKey);
        pinMapper.removeGPIOPin(mic33153EnKey);
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        MIC33153Generator generator = new MIC33153Generator();

        generator.setModule(getModule());
        
        generator.addItems(super.getProperties());
        
        // The stored text is parsed and printed back, so 1.80 becomes 1.8 in the model. Text that
        // is not a float, such as an empty field, makes Float.valueOf throw NumberFormatException.
        float voltageval = Float.valueOf(tokenKeys.getValueForCustomKeyByKey(VoltVal));
        generator.addItem("InitVoltVal", String.valueOf(voltageval));
        // EN_Mode is read from the token store, not through the custom-key lookup used for the
        // voltage.
        generator.addItem("EN_Mode", tokenStore.getValue(MIC33153_EN_Key));
        
        generator.addItem("PGPinSettings", pinMapper.getPinSettings(mic33153PgKey));
        generator.addItem("ENPinSettings", pinMapper.getPinSettings(mic33153EnKey));

        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("MIC33153.h", 500);
        // MCP4921.h is listed with the board header because the generator always renders that
        // file.
        includeFiles.put("MCP4921.h", 501);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("MIC33153_Initialize", 500);
        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // Both pins are checked, and each one that needs attention adds its own warning.
        if (shouldCreateWarningForPin(mic33153EnKey)) {
            createWarning(statusList, "Select Enable pin");
        }

        if (shouldCreateWarningForPin(mic33153PgKey)) {
            createWarning(statusList, "Select Power Good Indication pin");
        }
        
        
        return statusList;
    }
}
