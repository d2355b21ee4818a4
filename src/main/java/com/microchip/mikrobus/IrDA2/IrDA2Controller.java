/*
 * Configures an infrared transceiver click that talks over UART. The constructor declares UART and
 * RESET use and registers a UART configuration, and createCustomKeys makes keys for the ENABLE and
 * MODE output pins. load, reloaded and unload register and release those pins, getGeneratableItems
 * hands their settings to IrDA2Generator, and validate warns when either pin is unselected.
 * createCustomKeys must run before load, because both pins are registered under those keys.
 */
package com.microchip.mikrobus.IrDA2;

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

public class IrDA2Controller extends MIKROBASEController
{

    /**
     * Name passed to setUartConfiguration together with the values "9600" and "disabled".
     */
    private final String UART_CONFIGURATION_NAME = "IrDA2";
    
    protected ITokenKey irda2EnablePinKey;
    protected ITokenKey irda2ModePinKey;
    
    public IrDA2Controller()
    {
        // Configure Bus Keys to generate Header State 
        ClickCapabilities.put("UART",true);
        ClickConfiguration.put("UART",true);
        
        setUartConfiguration(UART_CONFIGURATION_NAME, "9600", "disabled");

         
        ClickCapabilities.put("RESET",true);
        ClickConfiguration.put("RESET",true);       
               
        setInfoDescriptionText("IrDA2 click features the TFDU4101 infrared transceiver module as well as MCP2120 infrared encoder/decoder from Microchip connected with the 7.3728 MHz external crystal. The click is designed to run on either 3.3V or 5V power supply. It communicates with the target board via UART interface and the following mikroBUS™ pins: AN, RST, CS.");
        setInfoPageLink("https://www.mikroe.com/irda2-click");
        setInfoBoardImageStream(IrDA2Controller.class.getResourceAsStream("clickIrDA2.jpg"));
        setExampleDescription("This example demonstrates how to set up the IrDA2 Click.");
    }

    /**
     * Include files that must be added when the module is linked to a consumer
     */
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();     
        // This header name matches the driver header that IrDA2Generator always emits.
        includeFiles.put("IrDA2_driver.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("IrDA2_Initialize", 500);
        return initializers;
    }

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();

        // Both keys are created before load, which uses them to register the ENABLE and MODE pins.
        this.irda2EnablePinKey = tokenKeys.addCustomKey("IrDA2_EnablePinKey", "");
        this.irda2ModePinKey = tokenKeys.addCustomKey("IrDA2_ModePinKey", "");
    }    
    
    @Override
    protected void load()
    {
        super.load();

        // Add the required GPIO Pins to the PinManager
        pinMapper.addGPIOPin("ENABLE", irda2EnablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("MODE", irda2ModePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded()
    {
        // Runs the base reload handling first, then re-adds both pins with the same arguments as
        // load.
        super.reloaded();

        // Re-add the GPIO pins
        pinMapper.addGPIOPin("ENABLE", irda2EnablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("MODE", irda2ModePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reload()
    {
        super.reload();
    }

    @Override
    protected void unload()
    {
        // Base unload runs first, then each pin is released by the key it was added with.
        super.unload();

        // Release the PinMapper pins.
        pinMapper.removeGPIOPin(irda2EnablePinKey);
        pinMapper.removeGPIOPin(irda2ModePinKey);
    }

    // ============================================
    // Generation
    // ============================================
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        IrDA2Generator generator = new IrDA2Generator();
        // setModule must come before getItems, which reads the module's controller to decide
        // whether example files are added.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        
        // Each pin's settings are added under its own name, next to the base properties added just
        // above.
        generator.addItem("enablePinSettings", pinMapper.getPinSettings(irda2EnablePinKey));
        generator.addItem("modePinSettings", pinMapper.getPinSettings(irda2ModePinKey));
        
        // This click's files come first, then the base controller's items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }  
    
    // ============================================        
    // Validation
    // ============================================

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Starts from the base class's notifications, so pin warnings are appended after them.
        // Each unselected pin adds one warning, so zero, one or two are added.
        List<ANotification> statusList = super.validate(transaction);
        if (shouldCreateWarningForPin(irda2EnablePinKey))
        {
            createWarning(statusList, "Select an enable pin");
        }
        if (shouldCreateWarningForPin(irda2ModePinKey))
        {
            createWarning(statusList, "Select a mode pin");
        } 
        
        return statusList;
    }
}
