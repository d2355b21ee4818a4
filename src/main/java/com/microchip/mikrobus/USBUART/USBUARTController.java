package com.microchip.mikrobus.USBUART;

import com.microchip.mcc.core.alert.ANotification;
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

/**
 * This Controller implements the Controller functionality and aggregates various elements into
 * the controller class of the MIKROBUS ePort plugin
 */
public class USBUARTController extends MIKROBASEController {

    /**
     * Definition of custom token keys
     */
    protected ITokenKey usbUartCtsPinKey;
    protected ITokenKey usbUartRtsPinKey;
    /**
     * Default controller constructor
     * Here we can modify default values for the tokens/settings and info page
     */
    public USBUARTController()
    {
        // UART is marked both as configured and as a capability of the click. The UART instance is
        // then named USBUART with the setting string "9600".
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("USBUART","9600");
        setInfoDescriptionText("USB UART Click is an accessory board in mikroBUS form  \n" +
                "factor. It’s a compact and easy solution for adding serial  \n" +
                "UART communication via USB cable.");
        setInfoPageLink("https://shop.mikroe.com/click/interface/usb-uart");
        setInfoBoardImageStream(USBUARTController.class.getResourceAsStream("clickUSBUART.png"));

    }

    /**
     * We override this function to create our custom tokens in the setting manager so that they can
     * be read from the MICROBASE/MICROBUS clases and stored in the definitions file automatically
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // Both pin keys start empty, meaning no pin is chosen yet.
        usbUartCtsPinKey = tokenKeys.addCustomKey("USBUART_CtsPinKey", "");
        usbUartRtsPinKey = tokenKeys.addCustomKey("USBUART_RtsPinKey", "");
    }

    /**
     * Here we declare custom GPIO pins that need to be reserved by this controller
     */
    @Override
    protected void load(){
        super.load();
        // CTS is read by the MCU and so is an input. RTS is driven by the MCU and so is an output.
        pinMapper.addGPIOPin("CTS",usbUartCtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RTS",usbUartRtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Same two pins as in load(). Keep both lists identical, or the pins differ depending on
        // whether the module was loaded or reloaded.
        pinMapper.addGPIOPin("CTS",usbUartCtsPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("RTS",usbUartRtsPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    /**
     * Returns a list of templates which will be included to the project at code generation stage,
     * ant then they can be used from the MICROBASE/MICROBUS classes
     *
     * @return list of templates to include
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        USBUARTGenerator generator = new USBUARTGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The pin settings are matched by their text, not by key. A value containing PORT becomes
        // the CTS port name and one containing TRIS the direction name. A value containing both
        // counts as PORT only, because of the else-if. If several values match, the last one wins;
        // if none match, the template gets an empty string.
        Object[] usbUartCtsValues = pinMapper.getPinSettings(usbUartCtsPinKey).values().toArray();
        String usbUartCtsPort = "";
        String usbUartCtsTris = "";
        for (int i = 0; i < usbUartCtsValues.length; i++) {
            if(usbUartCtsValues[i].toString().contains("PORT")) {
                usbUartCtsPort = usbUartCtsValues[i].toString();
            } else if (usbUartCtsValues[i].toString().contains("TRIS")) {
                usbUartCtsTris = usbUartCtsValues[i].toString();
            }
        }
        // RTS is an output, so its LAT register is taken instead of PORT. The same last-match and
        // empty-string rules apply.
        Object[] usbUartRtsValues = pinMapper.getPinSettings(usbUartRtsPinKey).values().toArray();
        String usbUartRtsLat = "";
        String usbUartRtsTris = "";
        for (int i = 0; i < usbUartRtsValues.length; i++) {
            if(usbUartRtsValues[i].toString().contains("LAT")) {
                usbUartRtsLat = usbUartRtsValues[i].toString();
            } else if (usbUartRtsValues[i].toString().contains("TRIS")) {
                usbUartRtsTris = usbUartRtsValues[i].toString();
            }
        }

        generator.addItem("USBUART_CTS_PORT",usbUartCtsPort);
        generator.addItem("USBUART_CTS_TRIS",usbUartCtsTris);
        generator.addItem("USBUART_RTS_LAT",usbUartRtsLat);
        generator.addItem("USBUART_RTS_TRIS",usbUartRtsTris);
        // The click's own items come before those of the base controller in the returned list.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    /**
     * Override this function to add some include files to the generatable list
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Empty map, so this click contributes no include file and, below, no initializer of its
        // own.
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        return includeFiles;
    }
    /**
     * Override this function to add some initializers to the generatable list
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction){
        // Only the inherited checks apply; no warning is raised for unassigned CTS or RTS pins.
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController otherController){
        super.moduleLoaded(otherController);
    }

    @Override
    protected void moduleUnloaded(IModuleController otherController){
        super.moduleUnloaded(otherController);
    }
}
