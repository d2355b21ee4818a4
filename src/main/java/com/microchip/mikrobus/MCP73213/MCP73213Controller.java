/*
 * Sets up the MCP73213 click for code generation. The constructor marks the click as using SPI and
 * records a named SPI setup. createCustomKeys adds a charging-current option token, and
 * getGeneratableItems passes the chosen option to a new generator along with the base properties.
 * The viewer's combo box is bound to the same cValue token, so both sides must use identical
 * option strings. validate raises no notifications.
 */
package com.microchip.mikrobus.MCP73213;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class MCP73213Controller extends MIKROBASEController{

    /**
     * Handle to the cValue token. It is assigned in createCustomKeys and read in
     * getGeneratableItems, so it stays null until key creation has run.
     */
    protected CustomKey cValueSelection;

    /**
     * The same constant names the SPI setup and is the value of the spi_configuration token, which
     * keeps the two in step.
     */
    private final String SPI_CONFIGURATION_NAME = "MCP73213_CLICK";

    public MCP73213Controller(){
        ClickCapabilities.put("SPI",true);

        ClickConfiguration.put("SPI",true);
        // The SPI entry goes into both the capability map and the configuration map before the
        // named SPI setup is recorded.
        setSpiConfiguration(SPI_CONFIGURATION_NAME,"MODE0","MIDDLE","100" );

        setInfoDescriptionText("MCP73213 click carries the MCP73213 dual-cell Li-Ion/Li-Polymer battery charge management controller with input overvoltage protection from Microchip. ( The click is designed to run on either 3.3V or 5V power supply. It communicates with the target microcontroller over SPI.");
        setInfoPageLink("https://www.mikroe.com/mcp73213-click");
        setInfoBoardImageStream(MCP73213Controller.class.getResourceAsStream("MCP73213_board.jpg"));
        setExampleDescription("This example shows how to initialize the click with the MCC-default charging current value.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Exposes the SPI setup name as a token, so generated code can refer to the same
        // configuration that the constructor registered.
        tokenKeys.addCustomKey("spi_configuration", SPI_CONFIGURATION_NAME);

        cValueSelection = tokenKeys.addCustomKey("cValue");

        // mA130 is the default, and the viewer's initialiseView sets the same string. The rest
        // follow in order: mA150, then 50 mA steps up to mA1000, then mA1100.
        tokenKeys.addCustomDefaultOptionKey(cValueSelection.getName(), "mA130");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA150");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA200");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA250");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA300");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA350");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA400");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA450");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA500");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA550");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA600");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA650");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA700");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA750");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA800");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA850");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA900");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA950");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA1000");
        tokenKeys.addCustomOptionKey(cValueSelection.getName(),"mA1100");
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        // A new generator is built on every call, so nothing carries over between generation runs
        // except what is read from the tokens here.
        MCP73213Generator generator = new MCP73213Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());

        // String.valueOf turns a null value into the text "null" instead of throwing, so an unset
        // selection still produces an InitCVal entry.
        String cval = String.valueOf(tokenKeys.getValueForCustomKeyByKey(cValueSelection));

        // The option text goes through unchanged; for example, choosing mA250 gives InitCVal =
        // "mA250".
        generator.addItem("InitCVal",cval);

        // Files from this click's generator come first, followed by whatever the base controller
        // produces.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No checks are made, so every combination of settings is accepted with an empty list.
        List<ANotification> statusList = new ArrayList<>();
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
