/*
 * Sets up the CAPTOUCH click. The constructor fills the info text, board image and example
 * description. createCustomKeys registers a mode key and a state key, which load and reloaded map
 * to a digital output named MODE and a digital input named STATE. getGeneratableItems gives a
 * fresh generator the base properties plus both pins' settings, and validate warns for each pin
 * the base check flags. getIncludeFiles and getInitializers each return one entry, the driver
 * header and CAPTOUCH_Initialize, both with the value 500. The key fields are null until
 * createCustomKeys runs, so it must come before the other hooks.
 */
package com.microchip.mikrobus.CAPTOUCH;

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

/**
 *
 * This class represents the controller for the CAPTOUCH Click, holding the
 * custom keys and defining the click board.
 */
public class CAPTOUCHController extends MIKROBASEController {
  protected ITokenKey captouchModePinKey;
  /**
   * Bound to the STATE input pin; assigned only in createCustomKeys.
   */
  protected ITokenKey captouchStatePinKey;
  private final String UART_CONFIGURATION_NAME = "CAPTOUCH";
    
    public CAPTOUCHController() {
        //configuration fields
        setInfoDescriptionText("Cap Touch click is a capacitive touch sensing button, integrated on a click board\u2122."
                + "It can be activated by touch."
                + "This click can sense touch even through plastic, wood, or other dielectric materials,"
                + "which can be used to protect the surface of the PCB and the sensor pad trace itself."
                + "Unlike the mechanical button, the capacitive touch button lasts much longer,"
                + "it is not prone to damage and wear over time and it is very reliable.\n"
                + "Capacitive buttons are a very popular method of powering up various devices."
                + "Besides the aforementioned benefits, having a touch sensitive button on a device allows for a compact design,"
                + "opens possibilities for various kinds of human-machine interface and - it looks good and modern,"
                + "especially if accompanied by a LED that turns on when activated, just like the one on Cap Touch"
                + "click. Cap Touch click can find its place among many applications - for touch activated lighting"
                + "controls, touch activated control panels, toys and any other applications that need a switch or a button.");
        setInfoPageLink("https://www.mikroe.com/cap-touch-click");
        // The name is resolved relative to this class's package, so the image must be packaged
        // beside this class.
        setInfoBoardImageStream(CAPTOUCHController.class.getResourceAsStream("clickCAPTOUCH.jpg"));
        //setup example button
        setExampleDescription("This example demonstrates how to set up the CAPTOUCH Click.");
        
        
    }
    
     @Override
    public Map<String, Integer> getIncludeFiles() {
        
        // A new map is built on each call and the base version is not called, so this single entry
        // is all the method returns.
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("CAPTOUCH_driver.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        // Follows the pattern of getIncludeFiles: one fresh entry and no base entries.
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("CAPTOUCH_Initialize", 500);
        return initializers;
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // The strings passed here are the key names; load binds this key to the MODE role and the
        // next one to STATE.
        captouchModePinKey = tokenKeys.addCustomKey("CAPTOUCH_EnablePinKey", "");
        captouchStatePinKey = tokenKeys.addCustomKey("CAPTOUCH_ResetPinKey", "");      
    }

    @Override
    protected void load() {
         super.load();

        // MODE is driven by the MCU as an output, while STATE is read as an input.
        pinMapper.addGPIOPin("MODE", captouchModePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("STATE", captouchStatePinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        // Repeats the pin bindings from load after the base reload, so the two must be kept in
        // step.
        super.reloaded();

        // restore custom pin roles
        pinMapper.addGPIOPin("MODE", captouchModePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("STATE", captouchStatePinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload() {
       super.reload();
    }

    @Override
    protected void unload() {
        super.unload();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // Create generator implementation for this module
        CAPTOUCHGenerator generator = new CAPTOUCHGenerator();
        generator.setModule(getModule());

        // Pass the properties to generator for file generation
        // add the properties to the generator
        generator.addItems(super.getProperties());
        // The templates receive the pin settings under the names modePin and statePin.
        generator.addItem("modePin", pinMapper.getPinSettings(captouchModePinKey));
        generator.addItem("statePin", pinMapper.getPinSettings(captouchStatePinKey));

        // add files to be generated
        listOfItemsToGenerate.addAll(generator.getItems());
         //add files to be generated from superClass
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        // This module's files come before the base controller's.
        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        // Base notifications come first; the two pin warnings are appended to the same list, MODE
        // before STATE.
        List<ANotification> statusList = super.validate(transaction);

        if (shouldCreateWarningForPin(captouchModePinKey)) {
            createWarning(statusList, "No MODE Pin selected for " + getModule().getName());
        }
        if (shouldCreateWarningForPin(captouchStatePinKey)) {
            createWarning(statusList, "No STATE Pin selected for " + getModule().getName());
        }
 

        return statusList;

    }

    

}
