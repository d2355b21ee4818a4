/*
 * Configures the CAPEXTEND3 click for code generation. The constructor fills the info text, board
 * image and example description. createCustomKeys registers five token keys, which load and
 * reloaded bind to digital input GPIO pins named TOUCH0 to TOUCH4. getGeneratableItems hands the
 * base properties plus each pin's settings to a fresh generator and returns its files, then the
 * base controller's files, while validate adds one warning for each pin the base check flags. The
 * key fields stay null until createCustomKeys runs, so it must come before the other hooks that
 * read them.
 */
package com.microchip.mikrobus.CAPEXTEND3;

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

/**
 *
 * This class represents the controller for the CAPEXTEND3 Click, holding the
 * custom keys and defining the click board.
 */
public class CAPEXTEND3Controller extends MIKROBASEController {
  /**
   * One key per touch input; each is assigned in createCustomKeys and is used as the pin identity
   * in load, reloaded, getGeneratableItems and validate.
   */
  protected ITokenKey capExtend3TouchButtton0;
  protected ITokenKey capExtend3TouchButtton1;
  protected ITokenKey capExtend3TouchButtton2;
  protected ITokenKey capExtend3TouchButtton3;
  protected ITokenKey capExtend3TouchButtton4;
   private final String UART_CONFIGURATION_NAME = "CAPEXTEND3";
    
    public CAPEXTEND3Controller() {
        //configuration fields
         setInfoDescriptionText("Cap Extend 3 click features four capacitive sensor pads integrated on the PCB,"
                 + "that can sense touch through a variety of different materials."
                + "This click can sense touch through plastic, wood, or even metal,"
                + "thanks to the proprietary Metal over Capacitive technology. All these materials can be used to "
                + "protect the surface of the PCB and sensor pad traces,"
                + "allowing implementation of all kinds of human-machine interfaces and seamless integration of "
                 + "the touch-sensitive buttons into various kinds of front panels. The click also features a connector "
                 + "used for connecting to external sensors.\n"                        
                 + "Features like the multi-stage active noise suppression filtering, automatic environmental compensation, "
                 + "high signal-to-noise ratio (SNR) and support for a wide range of sensor pad shapes and sizes, "
                 + "allow this device to be used as a reliable replacement for buttons or switches in many applications, "
                 + "including light switches, office equipment and toys, display and keypad backlight activation, "
                 + "and similar applications where a reliable and aesthetically pleasing button alternative is required.");
        setInfoPageLink("https://www.mikroe.com/cap-extend-3-click");
        // The name is resolved relative to this class's package, so the image must sit beside this
        // class in the resources.
        setInfoBoardImageStream(CAPEXTEND3Controller.class.getResourceAsStream("clickCAPEXTEND3.jpg"));
        //setup example button
        setExampleDescription("This example demonstrates how to set up the CAPEXTEND3 Click.");
        
        
    }
    
    @Override
    protected void createCustomKeys() {
        // Base keys are registered before the five touch keys are added.
        super.createCustomKeys();
        capExtend3TouchButtton0 = tokenKeys.addCustomKey("CAPEXTEND3_TouchButton0", "");  
        capExtend3TouchButtton1 = tokenKeys.addCustomKey("CAPEXTEND3_TouchButton1", "");
        capExtend3TouchButtton2 = tokenKeys.addCustomKey("CAPEXTEND3_TouchButton2", "");
        capExtend3TouchButtton3 = tokenKeys.addCustomKey("CAPEXTEND3_TouchButton3", "");
        capExtend3TouchButtton4 = tokenKeys.addCustomKey("CAPEXTEND3_TouchButton4", "");
    }

    @Override
    protected void load() {
         // Each touch pin is added as a digital input only after the base load has run.
         super.load();
        //assign pins for buttons 0-4
        pinMapper.addGPIOPin("TOUCH0", capExtend3TouchButtton0, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH1", capExtend3TouchButtton1, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH2", capExtend3TouchButtton2, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH3", capExtend3TouchButtton3, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH4", capExtend3TouchButtton4, FunctionDirection.INPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        // Repeats the five registrations from load after the base reload handling, so a reloaded
        // module has its touch pins mapped again; a change to one list must be copied to the
        // other.
        super.reloaded();
        pinMapper.addGPIOPin("TOUCH0", capExtend3TouchButtton0, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH1", capExtend3TouchButtton1, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH2", capExtend3TouchButtton2, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH3", capExtend3TouchButtton3, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TOUCH4", capExtend3TouchButtton4, FunctionDirection.INPUT, FunctionType.DIGITAL);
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
        // A new generator is built on every call, so no generator state carries over from one
        // generation to the next.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // Create generator implementation for this module
        CAPEXTEND3Generator generator = new CAPEXTEND3Generator();
        generator.setModule(getModule());

        // Pass the properties to generator for file generation
        // add the properties to the generator
        generator.addItems(super.getProperties());
        // Array order sets the item names: index i pairs the key ending in i with the name
        // touchiPin. For example, i = 2 adds the settings of capExtend3TouchButtton2 as touch2Pin,
        // so reordering this array renames the pins the templates receive.
        ITokenKey[] touchKeys = {capExtend3TouchButtton0, capExtend3TouchButtton1, capExtend3TouchButtton2, capExtend3TouchButtton3, capExtend3TouchButtton4};
        for (int i = 0; i < touchKeys.length; i++) generator.addItem("touch" + i + "Pin", pinMapper.getPinSettings(touchKeys[i]));

        // add files to be generated
        listOfItemsToGenerate.addAll(generator.getItems());
         //add files to be generated from superClass
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        // The returned list holds this module's files first and the base controller's files after
        // them.
        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base controller's notifications and appends to that same list, so base
        // warnings come first.
        List<ANotification> statusList = super.validate(transaction);
        // One check per touch pin, in pin order 0 to 4; each flagged pin adds its own warning
        // carrying the button index and the module name.
        if (shouldCreateWarningForPin(capExtend3TouchButtton0)) {
            createWarning(statusList, "Touch button 0 Pin selected for " + getModule().getName());
        }
        if (shouldCreateWarningForPin(capExtend3TouchButtton1)) {
            createWarning(statusList, "Touch button 1 Pin selected for " + getModule().getName());
        }
        if (shouldCreateWarningForPin(capExtend3TouchButtton2)) {
            createWarning(statusList, "Touch button 2 Pin selected for " + getModule().getName());
        }
        if (shouldCreateWarningForPin(capExtend3TouchButtton3)) {
            createWarning(statusList, "Touch button 3 Pin selected for " + getModule().getName());
        }
        if (shouldCreateWarningForPin(capExtend3TouchButtton4)) {
            createWarning(statusList, "Touch button 4 Pin selected for " + getModule().getName());
        }
        return statusList;
    }

    

}
