/*
 * Configures the SKYWIRE click. The constructor enables the UART and reset features, sets UART
 * defaults and fills in the README text, link and board image. createCustomKeys is the only method
 * that assigns skywireEnablePinKey. It must therefore run before load, reloaded,
 * getGeneratableItems and validate, which all read that key. load and reloaded register the key as
 * the ENABLE digital output pin. getGeneratableItems passes the base properties and that pin's
 * settings to a new SKYWIREGenerator, and validate warns while no enable pin is chosen.
 */
package com.microchip.mikrobus.SKYWIRE;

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

public class SKYWIREController extends MIKROBASEController {
    /**
     * Token key for the ENABLE pin; it stays null until createCustomKeys runs.
     */
    protected ITokenKey skywireEnablePinKey;
    /**
     * Name given to the UART configuration combo-box entry in the constructor.
     */
    private final String UART_CONFIGURATION_NAME = "SKYWIRE";

    public SKYWIREController() {
        
        // UART is set in both maps: ClickCapabilities and ClickConfiguration.
        ClickCapabilities.put("UART", true);
        ClickConfiguration.put("UART", true);

        //enable and assign settings to the UART configurations combo-box
        setUartConfiguration(UART_CONFIGURATION_NAME, "115200", "disabled");
        
        // enable reset settings
        ClickCapabilities.put("RESET", true );
        ClickConfiguration.put("RESET", true );
        
        
        // Add text to populate the README.html
        setInfoDescriptionText("""
			Skywire™ click is an adapter click, which hosts NimbeLink/Skywire™ cellular modems\
			(using stacking headers) to MikroElektronika development boards.
			It carries the MCP1826 low dropout regulator from Microchip.
			Skywire™ click is designed to run either on 3.3V or 5V power supply.
			The click communicates with the target MCU over UART interface, and the following \
			mikroBUS™ pins: PWM, AN, INT, RST, CS.""");
        
        // Add URL to populate the README.html
        setInfoPageLink("https://www.mikroe.com/skywire-click");
        // The image is looked up relative to this class's package, and getResourceAsStream returns
        // null if it is not there.
        this.setInfoBoardImageStream(SKYWIREController.class.getResourceAsStream("clickSKYWIRE.jpg"));

        setExampleDescription("This example demonstrates how to set up the SKYWIRE Click.");
    }

    /*
     * A generated item (source file) to be included using #include() has the same entry in both the
     * map returned by getIncludeFiles(), and in the collection of IGeneratable produced by getGeneratableItems()
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Maps the header name to the value 500. The name matches the SKYWIRE_driver.h output that
        // SKYWIREGenerator always produces, so the included header is always generated.
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("SKYWIRE_driver.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // Registers the single initializer SKYWIRE_Initialize, also with the value 500.
        Map<String, Integer> initializers = new HashMap<>();
        initializers.put("SKYWIRE_Initialize", 500);
        return initializers;
    }
    
    @Override
    protected void createCustomKeys() {

        // The base keys are created first, and the enable key is then added to the same tokenKeys.
        super.createCustomKeys();

        // The key is created here and nowhere else; every later pin lookup in this class uses this
        // instance.
        skywireEnablePinKey = tokenKeys.addCustomKey("SKYWIRE_EnablePinKey", "");
    }
    
    @Override
    protected void load() {

        super.load();

        // Registers the enable key as an output pin named ENABLE, with the same arguments reloaded
        // uses.
        pinMapper.addGPIOPin("ENABLE", skywireEnablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {

        super.reloaded();

        // Repeats the load registration so the ENABLE pin is present again after a reload.
        pinMapper.addGPIOPin("ENABLE", skywireEnablePinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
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

        // Each call builds a new generator, so items from earlier calls are not carried over.
        SKYWIREGenerator generator = new SKYWIREGenerator();

        generator.setModule(getModule());
        generator.addItems(super.getProperties());

        // The generator receives the enable pin's settings under the key enablePinSettings.
        generator.addItem("enablePinSettings", pinMapper.getPinSettings(skywireEnablePinKey));

        // The click's own files go in first, followed by the base class items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems()); //add the generatable items from the base class

        return listOfItemsToGenerate;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        
        List<ANotification> statusList = super.validate(transaction);
        
        // Adds the warning only when shouldCreateWarningForPin reports a problem with the enable
        // pin.
        if (shouldCreateWarningForPin(skywireEnablePinKey)) {

            createWarning(statusList, "Select a enable pin");
        }

        return statusList;
    }
}
