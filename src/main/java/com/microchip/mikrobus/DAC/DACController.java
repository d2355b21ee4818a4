/*
 * Controller for the DAC click. It declares SPI and delay use and sets up an SPI configuration
 * named "DAC". It also defines two choice settings, output buffering and gain. At generation time
 * each choice is mapped to a template value (BUFFERED or UNBUFFERED, 1X or 2X) and passed with the
 * base properties to a DACGenerator. The base class's generatable items are appended after the
 * generator's files, and the generated DAC.h is requested as an include file.
 */
package com.microchip.mikrobus.DAC;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DACController extends MIKROBASEController {
    
    /**
     * One name serves both the SPI configuration set in the constructor and the
     * "spi_configuration" custom key, so the two always refer to the same configuration.
     */
    private final String SPI_CONFIGURATION_NAME = "DAC";
    protected CustomKey bufferSelect;
    protected CustomKey gainSelect; 
    
    public DACController()
    {
        // Both SPI and DELAY are set in the capability map and the configuration map; the two maps
        // are filled in a different order, which has no effect on the result.
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("SPI", true);
        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);
        // Passes the configuration name with the fixed arguments "MODE0", "MIDDLE" and "10".
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "10");
        
        setInfoDescriptionText("DAC Click is an accessory board in mikroBUS form factor. It includes a 12-bit Digital-to-Analog Converter MCP4921 that features an optional 2x buffered output and SPI interface.");
        setInfoPageLink("https://shop.mikroe.com/click/mixed-signal/dac");
        setInfoBoardImageStream(DACController.class.getResourceAsStream("RS365_dac-click-front.jpg"));
        setExampleDescription("This example will ramp the DAC output up to 5V, then back down, in 0.5V increments.");
        
    }

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        // SPI configuration name ties the SPI peripheral configuration to the click
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);
        // Each setting is created with one value, "Buffered" here, and then given a second option,
        // "Unbuffered". The viewer's combo box uses the same custom-token name.
        bufferSelect = tokenKeys.addCustomKey("bufferSelect", "Buffered");
        tokenKeys.addCustomOptionKey("bufferSelect", "Unbuffered");
        // Gain follows the same pattern: created as "1x", with "2x" added as the other option.
        gainSelect = tokenKeys.addCustomKey("gainSelect", "1x");
        tokenKeys.addCustomOptionKey("gainSelect", "2x");     

    }

    @Override
    protected void load()
    {
        super.load();

    }
    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // Generate the code for the Module
        DACGenerator generator = new DACGenerator();
        generator.setModule(getModule());
        // add Module properties from base class to generator
        generator.addItems(super.getProperties());               
        // The match ignores case, and any value other than "Buffered" becomes UNBUFFERED. For
        // example, "buffered" gives BUFFERED, while "Unbuffered" or an unexpected string gives
        // UNBUFFERED.
        generator.addItem("buffered",(tokenKeys.getValueForCustomKeyByKey(bufferSelect).equalsIgnoreCase("Buffered")) ? "BUFFERED" : "UNBUFFERED");
        // Likewise "1x" in any case gives 1X, and every other value, including "2x", gives 2X.
        generator.addItem("gain",(tokenKeys.getValueForCustomKeyByKey(gainSelect).equalsIgnoreCase("1x")) ? "1X" : "2X");
        listOfItemsToGenerate.addAll(generator.getItems());
       
       // add from base class
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Names the header that DACGenerator writes as its DAC.h output, paired with the value
        // 500.
        includeFiles.put("DAC.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    //verify user selections
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No DAC-specific checks are added: only the base-class validation results are returned.
        List<ANotification> statusList = super.validate(transaction);
        
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller); 
    }
}
