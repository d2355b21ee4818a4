/*
 * Sets up the DAC3 click for the I2C bus and, in the constructor, supplies the info text, shop
 * link, board image and example description. At generation time getGeneratableItems creates a
 * DAC3Generator bound to this module and gives it the inherited properties. It returns the
 * generator's files followed by the base controller's items. getIncludeFiles requests DAC3.h,
 * while no initializers or extra validation are added.
 */
package com.microchip.mikrobus.DAC3;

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

public class DAC3Controller extends MIKROBASEController {

    public DAC3Controller() {
        //lets specify our click capabilities and default configuration
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        //example descriptions
        setInfoDescriptionText("DAC3 click carries Microchip’s MCP4726 IC, a 12-bit digital-to-analog converter, along with voltage output screw terminals. The digital value is converted to the appropriate voltage level in the range between GND and REFERENCE (VCC or 4.096V), which is proportional to the received 12-bit number. MCP4726 also integrates EEPROM for storing DAC register and configuration bit values. The board communicates with the target board MCU through the " +
        "mikroBUS I2C interface (SCL, SDA pins). Standard (100 kHz), fast (400 kHz) and highspeed (3.4 MHz) I2C modes are available. Uses either a 3.3V or a 5V power supply.");
        setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/dac3");
        // getResourceAsStream resolves the image relative to this class's package and yields null
        // if the file is not there.
        setInfoBoardImageStream(DAC3Controller.class.getResourceAsStream("RS361_dac-3-click-front-scr.jpg"));
        setExampleDescription("This example shows a basic way of controlling the DAC");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // super call - I2C, SPI or UART depending on default click configuration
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
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        //we create the generator and give it the module and its properties
        DAC3Generator generator = new DAC3Generator();
        // setModule has to run before generator.getItems, because DAC3Generator reads
        // module.getController() there to decide whether the example files are included.
        generator.setModule(getModule());
        //Putting default model properties to Generator
        generator.addItems(super.getProperties());
        //Putting this modules properties to the Generator
        listOfItemsToGenerate.addAll(generator.getItems());
        //Putting MIKROBASE base class properties to Generator
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new map is built on every call, so a caller that modifies it does not affect later
        // calls.
        Map<String, Integer> includeFiles = new HashMap<>();
        // The header is the only include contributed by this click; the integer is passed through
        // as given.
        includeFiles.put("DAC3.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // An empty map means this click contributes no initializer entries.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Only the base class checks run, and their list is returned unchanged.
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }
}
