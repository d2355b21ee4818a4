/*
 * Configures the noise click: it turns on SPI and INT, declares the threshold, enable-pin,
 * buffering and output tokens, and copies the stored threshold into a JavaFX property that the
 * viewer binds to. Edits to that property reach the token store through ThresholdListener, which
 * the load hooks attach only after filling the property. getGeneratableItems passes pin settings
 * and token values to a NOISEGenerator, and validate warns until an enable pin is chosen.
 */
package com.microchip.mikrobus.noise;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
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

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class NOISEController extends MIKROBASEController
{
//    Controller Constructor
    public NOISEController()
    {
        ClickConfiguration.put("SPI", true);                               //Only Click SPI
        ClickConfiguration.put("INT", true);                               //Only Click INT

        ClickCapabilities.put("SPI", true);                                //Only Click SPI
        ClickCapabilities.put("INT", true);                                //Only Click INT
        setSpiConfiguration("NOISE", "MODE0", "MIDDLE", "125");  //Default SPI Settings

        setInfoDescriptionText("Noise click is a mikroBUS add-on board with noise detecting circuitry. It enables you to set a noise detection threshold for alarm systems, environmental monitoring or data logging.");
        setInfoPageLink("https://shop.mikroe.com/click/audio-and-voice/noise");
        setInfoBoardImageStream(NOISEController.class.getResourceAsStream("noise_board.png"));

        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
    }

//  Keys
    protected ITokenKey thresholdValueKey;
    protected ITokenKey enablePinKey;

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();

        // Each default is a string; thresholdValue must stay parseable as a number because load
        // and reloaded run Double.parseDouble on it, so "225" becomes 225.0.
        thresholdValueKey = tokenKeys.addCustomKey("thresholdValue", "225");
        enablePinKey = tokenKeys.addCustomKey("enablePin", "disabled");
        // Each option token is declared twice under one name: addCustomKey with its first value,
        // then addCustomOptionKey with the alternative, giving Buffered/Unbuffered and 1x/2x.
        tokenKeys.addCustomKey("bufferedState", "Buffered");
        tokenKeys.addCustomOptionKey("bufferedState", "Unbuffered");
        tokenKeys.addCustomKey("outputState", "1x");
        tokenKeys.addCustomOptionKey("outputState", "2x");
    }

    /**
     * Exposes the live threshold property so NOISEViewer can bind its slider to it in both
     * directions.
     */
    public DoubleProperty getThresholdValue()
    {
        return thresholdValue;
    }

//  Variables
    private final DoubleProperty thresholdValue = new SimpleDoubleProperty();
    private final ThresholdListener thresholdListener = new ThresholdListener();

    /**
     * Writes each threshold change back to the token store as a truncated integer string, so 225.7
     * becomes "225"; it does nothing until the store holds both the key and a value.
     */
    private class ThresholdListener implements ChangeListener<Number>
    {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
        {
            if (tokenStore.hasKey(thresholdValueKey) && tokenStore.hasValue(thresholdValueKey))
            {
                tokenStore.setValue(thresholdValueKey, String.valueOf(newValue.intValue()));
            }
        }
    }

    @Override
    protected void load()
    {
        super.load();

        // The property is set before the listener is attached, so this first copy from the store
        // is not written straight back; a non-numeric stored value makes parseDouble throw
        // NumberFormatException.
        thresholdValue.set(Double.parseDouble((String) tokenStore.getValue(thresholdValueKey)));
        thresholdValue.addListener(thresholdListener);
        // Registers nENABLE as a digital output under enablePinKey, the key later used for its
        // settings and its warning.
        pinMapper.addPin("nENABLE", enablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded()
    {
        super.reloaded();

        thresholdValue.set(Double.parseDouble((String) tokenStore.getValue(thresholdValueKey)));

        thresholdValue.addListener(thresholdListener);
        pinMapper.addPin("nENABLE", enablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void unload()
    {
        super.unload();
        // Detaching the listener stops threshold edits from reaching the store while unloaded, and
        // the pin registration is dropped with it.
        thresholdValue.removeListener(thresholdListener);
        pinMapper.removePin(enablePinKey);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        NOISEGenerator generator = new NOISEGenerator();

        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        generator.addItem("enablePinSettings", pinMapper.getPinSettings(enablePinKey));
        // Each of the three custom tokens is looked up by name and handed to the generator under
        // that same name, next to the base properties and the enable pin's settings.
        for (String k : new String[]{"thresholdValue", "bufferedState", "outputState"}) generator.addItem(k, tokenStore.getValue(tokenKeys.getCustomKeyForName(k)));


        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());


        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("noise.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("NOISE_Initialize", 600);

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);

        // Adds a warning while the enable pin still needs a selection, as decided by
        // shouldCreateWarningForPin.
        if (shouldCreateWarningForPin(enablePinKey))
            createWarning(statusList, "Select an nEnablePin");

        return statusList;
    }
}
