/*
 * Configures the USB-SPI click as an SPI module. It sets its SPI settings, info text, board image
 * and example description when the controller is constructed. Most lifecycle overrides only call
 * the base class. getGeneratableItems builds a USBSPIGenerator from this module and its
 * properties, and puts that generator's files ahead of the base class items. Unlike the I2C
 * variant, this controller sets up no subscriptions or mode requests.
 */
package com.microchip.mikrobus.USBSPI;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class USBSPIController extends MIKROBASEController {

    protected ITokenKey USBSPICustomKey;
    protected ITokenKey enableModule;

    public USBSPIController() {

        // Marks SPI as both a capability and a configured interface, under the same "SPI" key.
        ClickCapabilities.put("SPI", true);

        ClickConfiguration.put("SPI", true);

        // Passes this click's name with a fixed SPI mode, sample point and numeric setting to the
        // base class, so the values are set once at construction.
        setSpiConfiguration("USBSPI", "MODE0", "MIDDLE", "8000");

        setInfoDescriptionText("USB SPI Click is an accessory board in mikroBUS form factor. It\u2019s a compact and easy solution for adding SPI serial communication via USB cable.");
        setInfoPageLink("https://shop.clickboards.example/click/interface/usb-spi");

        setInfoBoardImageStream(USBSPIController.class.getResourceAsStream("usb-spi-large_default-12x.jpg"));

        setExampleDescription("This example shows a data transfer between the MCP2210 and the microcontroller via the USB-SPI click and using the "
                + "MCP2210 SPI Terminal Utility. "
                + "Download the MCP2210 SPI Utility Terminal at http://downloads.vendor.example/DeviceDoc/MCP2210_SpiTerminal-v1.0.zip."
                + " Additional set-up instructions can be found in USBSPI_example.h  ");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // setModule must come before getItems, because USBSPIGenerator.getItems reads the module's
        // controller to decide about example files.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        USBSPIGenerator generator = new USBSPIGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    /**
     * Validate this module
     *
     * @param transaction list of items to validate
     * @return List of Notifications
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Adds no checks of its own, so the notifications are exactly those from the base
        // validation.
        List<ANotification> statusList = super.validate(transaction);

        return statusList;
    }

    /**
     * Called when a module is unloaded
     *
     * @param controller - loaded module controller
     */
    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

}
