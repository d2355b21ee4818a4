/*
 * Configures the ozone click for code generation: the constructor turns SPI on and sets the SPI
 * settings and info page, and getGeneratableItems later feeds the base properties into a fresh
 * OZONEGenerator. The lifecycle and validation overrides only delegate, so pin setup and checks
 * come from MIKROBASEController. The click adds one header and one initializer, each paired with
 * the value 500.
 */
package com.microchip.mikrobus.ozone;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OZONEController
        extends MIKROBASEController {

    protected ITokenKey ozoneCSPinKey;

    public OZONEController() {
        // the click needs the SPI interface
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);

        // The first argument names the module; the other three strings are passed unchanged to the
        // base class.
        setSpiConfiguration(
                "OZONE",
                "MODE0",
                "MIDDLE",
                "8000");

        String ozoneInfo = "Ozone click is a mikroBUS\u2122 add-on board with a MiCS-2614 compact MOS sensor for ozone (O3) detection. "
                + "Its detection range is from 10-1000ppb. "
                + "It\u2019s a small (5 x 7 x 1.55mm) MEMS sensor consisting of a micro machined diaphragm with an embedded heating resistor "
                + "and the sensing layer on top. \n"
                + "\n"
                + "The sensor outputs an analog voltage, which is converted by the onboard MCP3201 12-bit ADC converter.\n"
                + "Ozone click communicates with the target MCU through the mikroBUS\u2122 SPI interface (CS, SCK, MISO). "
                + "The board is designed to use a 5V power supply only.";

        setInfoDescriptionText(ozoneInfo);
        setInfoPageLink("https://shop.mikroe.com/click/sensors/ozone");
        // getResourceAsStream yields null if the image does not sit next to this class on the
        // classpath.
        setInfoBoardImageStream(OZONEController.class.getResourceAsStream("RS4334_ozone-click-front-scr.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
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
    protected void reloaded() {
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // A new generator is built on each call, so nothing carries over between calls; its files
        // come first in the list, followed by the base controller's items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        OZONEGenerator generator = new OZONEGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        HashMap<String, Integer> includeFiles = new HashMap<String, Integer>();
        // A new map is returned on each call, holding just the generated header.
        includeFiles.put("Ozone.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        HashMap<String, Integer> initializers = new HashMap<>();
        //generate init function
        initializers.put("Ozone_Initialize", 500);
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

} //end class
