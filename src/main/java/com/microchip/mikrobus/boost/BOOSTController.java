/*
 * Holds the click's settings as token keys and turns them into code-generation input.
 * createCustomKeys creates the SPI configuration key, the initial output voltage key and three pin
 * keys. load and reloaded register those pin keys as digital outputs in the pin mapper.
 * getGeneratableItems copies the key values and pin settings into a generator, and validate adds a
 * warning for each pin that still needs selecting.
 */
package com.microchip.mikrobus.boost;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class BOOSTController extends MIKROBASEController {

    //Custom Key
    protected CustomKey voutInitKey;
    /**
     * The same constant goes to setSpiConfiguration and to the read-only spi_configuration key, so
     * the two refer to the same configuration.
     */
    private final String SPI_CONFIGURATION_NAME = "BOOST_CLICK";
    
     /*************************************************************
     *
     * Pin assignments and resource mapping for the click
     * boards should be done here.
     *
     *************************************************************/
    protected ITokenKey boostENPinKey;
    protected ITokenKey boostCS1PinKey;
    protected ITokenKey boostCS2PinKey;

    /*************************************************************
     *
     * The name of the pins which must be used for configuring the
     * click board.
     *
     *************************************************************/
    public static final String BOOST_EN_PIN = "BOOST_EN";
    /**
     * The same text also appears hard-coded in the validate warnings, so renaming a constant
     * leaves those messages unchanged.
     */
    public static final String BOOST_CS1_PIN = "BOOST_CS1";
    public static final String BOOST_CS2_PIN = "BOOST_CS2";

    public BOOSTController() {
        super();

        //Specify Click capabilities and requirements; should be 'true' in case controller supports functionality
        
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);

        //Specify SPI configuration here if needed
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "100");

        setInfoDescriptionText("Boost click carries Microchip’s MIC2606, a 2MHz, PWM DC/DC boost switching regulator available in a 2mm x 2mm MLF® package.\n\nBoost click provides an adjustable output voltage through the onboard DAC that drives the FB pin of the MIC2606 to set desired output voltage. The click also has an onboard ADC that converts output voltage and sends its digital value through SPI pins of mikroBUS™ to the microcontroller.");
        setInfoPageLink("https://www.mikroe.com/boost-click");

        setInfoBoardImageStream(BOOSTController.class.getResourceAsStream("BOOST_board.jpg"));
        setExampleDescription("This example shows how to initialize the click with the MCC-default charging current value.");
    }


    //Component Reg widget initialisation
     @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
         // Create a read only custom key for the SPI configuration you have specified earlier
         tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);

        // Keys for viewer interaction
        voutInitKey= tokenKeys.addCustomKey("txtVoutInit", "20");
        
        // Each pin key starts with a default pin name; getGeneratableItems later reads the key's
        // settings back from the pin mapper.
        boostENPinKey=tokenKeys.addCustomKey(BOOST_EN_PIN, "RD0");
        boostCS1PinKey=tokenKeys.addCustomKey(BOOST_CS1_PIN, "RA3");
        boostCS2PinKey=tokenKeys.addCustomKey(BOOST_CS2_PIN, "RA1");
        
        
    }

    @Override
    protected void load() {
        super.load();
        // Registers each pin key as a digital output under the short names EN, CS1 and CS2, which
        // differ from the key names.
        pinMapper.addGPIOPin("EN", boostENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CS1", boostCS1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CS2", boostCS2PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats the registrations from load so the three pins are mapped again after a reload,
        // as well as on first load.
        pinMapper.addGPIOPin("EN", boostENPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CS1", boostCS1PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CS2", boostCS2PinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    
     @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        BOOSTGenerator generator = new BOOSTGenerator();
        generator.setModule(getModule());

        // add in the properties for the generator template
        generator.addItems(super.getProperties());
        // The stored voltage text is passed through unchanged as InitCVal; with the default key
        // value it becomes the string 20.
        String init_volt_val = String.valueOf(tokenKeys.getValueForCustomKeyByKey(voutInitKey));
        generator.addItem("InitCVal", init_volt_val);

        // Populate pin settings for user selections in viewer
        generator.addItem("enPin", pinMapper.getPinSettings(boostENPinKey));
        generator.addItem("cs1Pin", pinMapper.getPinSettings(boostCS1PinKey));
        generator.addItem("cs2Pin", pinMapper.getPinSettings(boostCS2PinKey));
        
         // The click's own files come first in the result, followed by the base controller's
         // generatable items.
         listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }


    
    /*************************************************************
     *
     * Validation should be handled here
     *
     *************************************************************/

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // Each pin is checked on its own, so one call can append up to three warnings after those
        // from the base class.
        if (super.shouldCreateWarningForPin(boostENPinKey)) {
            createWarning(statusList, "Select a BOOST_EN pin.");
        }

        if (super.shouldCreateWarningForPin(boostCS1PinKey)) {
            createWarning(statusList, "Select a BOOST_CS1 pin.");
        }

        if (super.shouldCreateWarningForPin(boostCS2PinKey)) {
            createWarning(statusList, "Select a BOOST_CS2 pin.");
        }
        
        return statusList;
    }

}
