/*
 * Sets the 7seg click up as an SPI device at "8000" with delay support, swaps the SPI chip select
 * pin for a digital latch output, and passes the latch pin setting into generation.
 * createCustomKeys makes the latch key, and both load and reloaded remove the parent's chip select
 * pin before registering the latch pin. validate warns when no latch pin is chosen and drops the
 * parent's chip select warning. getIncludeFiles adds the example header only when the example is
 * generated, the same test the generator uses.
 */
package com.microchip.mikrobus.led7Seg;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LED7SegController extends MIKROBASEController {

    protected ITokenKey enableModule;
    /**
     * Latch pin key, created in createCustomKeys with an empty value; null until then.
     */
    protected ITokenKey latchPin;
    protected ITokenKey LED7SegCustomKey;

    public LED7SegController() {
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);

        ClickConfiguration.put("DELAY", true);
        ClickCapabilities.put("DELAY", true);

        setSpiConfiguration("LED7Seg", "MODE0", "MIDDLE", "8000");

        setInfoDescriptionText(
                "7seg click is an accessory board in mikroBUS form factor. It’s a compact and easy solution for adding 2-digit seven-segment display to your device.");
        setInfoPageLink("https://shop.mikroe.com/7seg-click");
        setInfoBoardImageStream(LED7SegController.class.getResourceAsStream("LED7Seg_board.jpg"));
        setExampleDescription("This example counts to 99");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        latchPin = tokenKeys.addCustomKey("LT", "");

    }

    @Override
    protected void load() {
        super.load();

        // spiSSKey comes from the parent; removing it takes the SPI chip select out of the pin
        // grid before the latch pin is added.
        pinMapper.removeGPIOPin(spiSSKey);

        pinMapper.addGPIOPin("LT", latchPin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void reloaded() {
        super.reloaded();
        // Repeats load's removal and addition, so the two methods must stay in step.
        pinMapper.removeGPIOPin(spiSSKey);
        pinMapper.addGPIOPin("LT", latchPin, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        LED7SegGenerator generator = new LED7SegGenerator();
        generator.setModule(this.getModule());

        generator.addItems(super.getProperties());
        // The latch pin settings go in under latchPinSetting, after the base properties.
        generator.addItem("latchPinSetting", pinMapper.getPinSettings(latchPin));

        // The generator's files come before the parent's items.
        listOfItemsToGenerate.addAll(generator.getItems());

        //we call the parent always
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // LED7Seg.h is always included; the example header gets the same value only when
        // getMustGenerateExample is true.
        includeFiles.put("LED7Seg.h", 500);
        // Only include the example header when the example is generated
        if (((LED7SegController) this.module.getController()).getMustGenerateExample()) {
            includeFiles.put("LED7Seg_example.h", 500);
        }
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers are registered.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        // shouldCreateWarningForPin and createWarning are inherited from the parent.
        if (shouldCreateWarningForPin(latchPin)) {
            createWarning(statusList, "Select a Latch pin");
        }
        /* The SPI chip select pin is removed in load(), so drop the
        chip select warning raised by the parent validation.
         */
        Iterator<ANotification> iStatus = statusList.iterator();
        // Matching is on description text, ignoring case; if several match, only the last is
        // removed, and if none match, remove receives null and leaves a list without null entries
        // unchanged.
        ANotification removeSPINotification = null;
        while (iStatus.hasNext()) {
            ANotification currStatus = iStatus.next();
            if (currStatus.propertyDescription().getValue().equalsIgnoreCase("Select a SPI chip select pin")) {
                removeSPINotification = currStatus;
            }
        }
        statusList.remove(removeSPINotification);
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
