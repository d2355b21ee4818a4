/*
 * Holds the BOOST 2 click's settings, which are its two GPIO pins, EN and PG. The pins are kept as
 * custom token keys with default pin names. They are registered with the pin manager when the
 * module loads or reloads, and each pin left unselected produces a warning during validation. At
 * generation time, the base properties and both pin settings are handed to a BOOST2Generator, and
 * its files are placed ahead of the base's items. createCustomKeys must run before load or
 * reloaded, because both pass the keys it creates to the pin mapper.
 */
package com.microchip.mikrobus.boost2;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class BOOST2Controller extends MIKROBASEController{
    
    /**
     * Token key for the enable pin; it stays null until createCustomKeys runs.
     */
    protected ITokenKey boost2ENPinKey;
    protected ITokenKey boost2PGPinKey;
    /**
     * These names are both the custom key names and the labels used in the warning texts.
     */
    public static final String BOOST2_EN_PIN = "BOOST2_EN";
    public static final String BOOST2_PG_PIN = "BOOST2_PG";
    
    public BOOST2Controller(){
        setInfoDescriptionText("BOOST 2 click is a DC-DC step-up (boost) regulator that has a fixed 5V output, which can be obtained from any low voltage input - such as NiCd, NiMH or one cell Li-Po/Li-Ion batteries. This click features very high efficiency, low noise and anti-ringing voltage output and inrush current limiting with the internal soft-start, as well as true disconnect option for minimized power drain, when in shutdown mode.\n\nThese features allow this device to be used as the power source for various battery-operated devices, especially for those which require 5V, such as the PIC\u00ae family of microcontrollers, various portable embedded electronic devices, handheld instruments, GPS modules, or various battery-operated USB emergency backup chargers. Very good switching efficiency factor ensures prolonged battery life for any application this device is used in. ");
        setInfoPageLink("https://www.mikroe.com/boost-2-click");
        setInfoBoardImageStream(BOOST2Controller.class.getResourceAsStream("BOOST2_board.jpg"));
        setExampleDescription("This example shows how to initialize the click.");
    }

    /* Create custom key for our click-specific settings - pins */
    @Override
    protected void createCustomKeys(){
        super.createCustomKeys();
        // "RA3" and "RB5" are only the initial token values; the user's pin selection replaces
        // them.
        boost2ENPinKey = tokenKeys.addCustomKey(BOOST2_EN_PIN, "RA3");
        boost2PGPinKey = tokenKeys.addCustomKey(BOOST2_PG_PIN, "RB5");
    }

    /* Pin Manager pin mapping */
    @Override
    protected void load(){
        super.load();
        // EN is driven by the device as a digital output, while PG is read back as a digital
        // input.
        pinMapper.addGPIOPin("EN", boost2ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PG", boost2PGPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded(){
        super.reloaded();
        // A reload repeats the same registration as load, so the pin manager knows both pins again
        // after the module is reloaded.
        pinMapper.addGPIOPin("EN", boost2ENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("PG", boost2PGPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems(){
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        BOOST2Generator generator = new BOOST2Generator();
        generator.setModule(getModule());
        // Base properties go in first; the pin settings follow under the names "enPin" and
        // "pgPin", which the templates can use.
        generator.addItems(super.getProperties());
        generator.addItem("enPin", pinMapper.getPinSettings(boost2ENPinKey));
        generator.addItem("pgPin", pinMapper.getPinSettings(boost2PGPinKey));
        // The click's own files come first in the returned list, followed by everything the base
        // controller generates.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    /*
        Adds a warning for each click pin that still needs to be selected.
    */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction){
        List<ANotification> statusList = super.validate(transaction);
        // The two pins are checked independently, so a configuration missing both gets two
        // separate warnings added to the base's list.
        if (super.shouldCreateWarningForPin(boost2ENPinKey))
        {
            createWarning(statusList, "Select a " + BOOST2_EN_PIN + " pin.");
        }
        if (super.shouldCreateWarningForPin(boost2PGPinKey))
        {
            createWarning(statusList, "Select a " + BOOST2_PG_PIN + " pin.");
        }
        return statusList;
    }
}
