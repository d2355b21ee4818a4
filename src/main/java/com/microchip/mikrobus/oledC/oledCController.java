/*
 * Configures the OLED C click: the constructor enables SPI and a delay capability with default SPI
 * settings, and four custom tokens back the RW, RST, EN and DC pins. load and reloaded register
 * those tokens as digital GPIO outputs, getGeneratableItems passes each pin's settings with the
 * base properties to an oledCGenerator, and validate raises a warning for each of those pins left
 * unassigned. The module load hooks only call the base class.
 */
package com.microchip.mikrobus.oledC;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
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

public class oledCController extends MIKROBASEController
{
    /**
     * Passed to setSpiConfiguration as the name of this click's SPI setup.
     */
    private final String SPI_CONFIGURATION_NAME = "oledC";

    public oledCController()
    {
        ClickCapabilities.put("SPI", true);                                //Only Click SPI
        ClickConfiguration.put("SPI", true);                               //Only Click SPI
        ClickConfiguration.put("DELAY", true);                             //Set Delay
        ClickCapabilities.put("DELAY", true);                             //Set Delay
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "80000");  //Default SPI Settings

        setInfoDescriptionText("OLED C click lets you add a small but bright and crisp color OLED display to your design. It carries the PSP27801 OLED display, the same one that we have used on Hexiwear. The click is designed to run on 3.3V power supply only. It communicates with the target microcontroller over an SPI interface, and the following pins on the mikroBUS\u2122 line: AN, INT, PWM and RST.");
        setInfoPageLink("https://shop.mikroe.com/oled-c-click");
        setInfoBoardImageStream(oledCController.class.getResourceAsStream("oled-c-click-thickbox_default-1.jpg"));

        setExampleDescription("Shows how to draw multiple shapes, modify their characteristics, and redraw them.");
    }

    protected ITokenKey oledC_RW;
    protected ITokenKey oledC_RST;
    protected ITokenKey oledC_EN;
    protected ITokenKey oledC_DC;

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // All four pin tokens start as empty strings, which validate treats as an unassigned pin.
        oledC_RW = tokenKeys.addCustomKey("oledC_RW",  "");
        oledC_RST = tokenKeys.addCustomKey("oledC_RST",  "");
        oledC_EN = tokenKeys.addCustomKey("oledC_EN",  "");
        oledC_DC = tokenKeys.addCustomKey("oledC_DC",  "");

    }

    @Override
    protected void load()
    {
        super.load();
        // Each token key is registered with addGPIOPin as a digital output; the same key later
        // fetches the pin's settings in getGeneratableItems.
        pinMapper.addGPIOPin("RW", oledC_RW, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RST", oledC_RST, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", oledC_EN, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("DC", oledC_DC, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded()
    {
        // After the base reload the four pins are registered again exactly as in load.
        super.reloaded();

        pinMapper.addGPIOPin("RW", oledC_RW, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RST", oledC_RST, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("EN", oledC_EN, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("DC", oledC_DC, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        oledCGenerator generator = new oledCGenerator();

        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // Each pin's settings go to the generator under its own PinSetting name, after the base
        // properties.
        generator.addItem("oledcRWPinSetting", pinMapper.getPinSettings(oledC_RW));
        generator.addItem("oledcRSTPinSetting", pinMapper.getPinSettings(oledC_RST));
        generator.addItem("oledcENPinSetting", pinMapper.getPinSettings(oledC_EN));
        generator.addItem("oledcDCPinSetting", pinMapper.getPinSettings(oledC_DC));


        // The generator's files come first, then any the base controller adds.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    @Override
    public Map<String, Integer> getIncludeFiles()
    {

        // A fresh map is built on each call, holding the single oledC.h entry.
        Map<String, Integer> includeFiles = new HashMap<>();
        includeFiles.put("oledC.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();

        initializers.put("oledC_setup", 500);


        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);

        // Each pin block runs only when the store holds both the key and a value; an empty string
        // then yields a WARNING pointing the user to the module's pin manager grid. Example: with
        // RST never assigned its value stays "", so the RST warning is added.
        if (tokenStore.hasKey(oledC_RW) && tokenStore.hasValue(oledC_RW))
        {
            final ANotification moduleAlert;

            // A value of "" means no pin has been picked for RW.
            if (tokenStore.getValue(oledC_RW).equals("") || tokenStore.getValue(oledC_RW) == null)
            {
                moduleAlert = new NotificationAlert(this, "RW Pin for OLED C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                // The alert's type is set to WARNING, so these four blocks add only warnings to
                // the list from the base validate.
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        if (tokenStore.hasKey(oledC_RST) && tokenStore.hasValue(oledC_RST))
        {
            final ANotification moduleAlert;

            if (tokenStore.getValue(oledC_RST).equals("") || tokenStore.getValue(oledC_RST) == null)
            {
                moduleAlert = new NotificationAlert(this, "RST Pin for OLED C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        if (tokenStore.hasKey(oledC_EN) && tokenStore.hasValue(oledC_EN))
        {
            final ANotification moduleAlert;

            if (tokenStore.getValue(oledC_EN).equals("") || tokenStore.getValue(oledC_EN) == null)
            {
                moduleAlert = new NotificationAlert(this, "EN Pin for OLED C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }
        if (tokenStore.hasKey(oledC_DC) && tokenStore.hasValue(oledC_DC))
        {
            final ANotification moduleAlert;

            if (tokenStore.getValue(oledC_DC).equals("") || tokenStore.getValue(oledC_DC) == null)
            {
                moduleAlert = new NotificationAlert(this, "DC Pin for OLED C is required.\nPlease select from: " + getModule().getName() + " Pin Manager Grid.");
                moduleAlert.propertyType().setValue("WARNING");
                statusList.add(moduleAlert);
            }
        }

        // The list holds the base results followed by up to four pin warnings, in RW, RST, EN, DC
        // order.
        return statusList;
    }

    /**
     * Both module load hooks only delegate to the base class.
     */
    @Override
    protected void moduleLoaded(IModuleController controller)
    {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller)
    {
        super.moduleUnloaded(controller);
    }



}
