/*
 * Tests the click rules end to end: an interrupt pin and its warning, per-click SPI function
 * names, release of pins and publishers on unload, also after a reload, and the mask bytes
 * generated for one CAN filter. Each test loads through ClickTestSupport.load, which opens a
 * project first, and a second click is added with loadAnother.
 */
package com.microchip.mikrobus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.pinManager.APinManagerController;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.CANSPI.CANSPIController;
import com.microchip.mikrobus.CANSPI.CANSPIIDRow;
import com.microchip.mikrobus.MCP25625.MCP25625Controller;
import com.microchip.mikrobus.MCP25625.MCP25625_CANIDRow;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the clicks' jobs rest on: pins, notifications and the bus configurations they publish. */
class ClickRulesTest {

    /**
     * Collects the description text of each current notification, so a warning can be checked by
     * its message.
     */
    private static List<String> notifications(AModuleController controller) {
        return controller.getNotifications().stream().map(n -> n.propertyDescription().get()).collect(Collectors.toList());
    }

    /**
     * Pin manager of the open project; get() throws if the project has none.
     */
    private static APinManagerController pinManager() {
        return ServiceFactory.getProjectService().getProject().getPinManagerController().get();
    }

    @Test
    void anInterruptClickGetsItsPinAtFirstLoadAndWarnsUntilOneIsChosen() {
        MIKROBASEController click = ClickTestSupport.load("RTC6");
        // intPin sits in the click's pin rows from the first load, before any value is set, and
        // RB0 is already offered as a choice.
        ITokenKey intPin = click.getTokenManager().getCustomKeyForName("intPin");
        assertTrue(click.pinMapper.pinExistsInPinRowTokens(intPin));
        assertTrue(pinManager().getPinChoices(intPin).contains("RB0"));
        assertTrue(notifications(click).contains("Select an interrupt pin"));
        // The warning is found by its text and its type must read WARNING.
        assertEquals("WARNING", click.getNotifications().stream()
                .filter(n -> n.propertyDescription().get().equals("Select an interrupt pin")).findFirst().map(ANotification::propertyType).get().get());

        // Choosing RB0 removes the warning and gives the pin a read expression on PORTB bit 0.
        ClickTestSupport.set(click, "intPin", "RB0");
        assertFalse(notifications(click).contains("Select an interrupt pin"));
        assertTrue(click.pinMapper.getPinSettings(intPin).get("getInputValue").startsWith("PORTBbits.RB0"));

        // Disabling the interrupt takes the pin out of both the click's pin rows and the pin
        // manager.
        ClickTestSupport.set(click, "intEnable", "disabled");
        assertFalse(click.pinMapper.pinExistsInPinRowTokens(intPin));
        assertFalse(pinManager().getPinKeys().contains(intPin));
    }

    @Test
    void eachClickGetsTheSpiFunctionsOfItsOwnConfiguration() {
        MIKROBASEController adc = ClickTestSupport.load("ADC");
        // The second click joins the same project; each keeps its own SPI subscriber, whose
        // initHardware name carries that click's name.
        MIKROBASEController flash = ClickTestSupport.loadAnother("FLASH2");
        assertEquals("SPI1_open_ADC_CLICK", adc.SubModuleSubscriberMap.get("SPI").getFunctionMap().get("initHardware"));
        assertEquals("SPI1_open_FLASH2_CLICK", flash.SubModuleSubscriberMap.get("SPI").getFunctionMap().get("initHardware"));
    }

    @Test
    void unloadingAClickRemovesItsPinsAndWhatItPublished() {
        MIKROBASEController adc = ClickTestSupport.load("ADC");
        ClickTestSupport.set(adc, "spiSlaveSelect", "RB3");
        // With RB3 chosen, the ADC click has exactly one publisher on CLICKSUBMODULE/spi and no
        // notifications left; after unload both its pin keys and that publisher are gone.
        assertEquals(1, ServiceFactory.getProjectService().getProject().getSubscriptionService().getPublishers("CLICKSUBMODULE/spi").size());
        assertTrue(notifications(adc).isEmpty());

        ServiceFactory.getModuleService().unloadModule(adc.getModule());
        assertTrue(pinManager().getPinKeys().isEmpty());
        assertTrue(ServiceFactory.getProjectService().getProject().getSubscriptionService().getPublishers("CLICKSUBMODULE/spi").isEmpty());
    }

    @Test
    void aFilterForOneExtendedIdMasksAllItsBits(@TempDir Path out) {
        ((CANSPIController) ClickTestSupport.load("CAN SPI")).model.data.setAll(new CANSPIIDRow("0x1ABCDEFx", "Acceptance Mask 0", "Filter 0", "RXB0"));
        // The same row, ID 0x1ABCDEFx in Filter 0 of RXB0, is given to both CAN clicks, and each
        // must generate the mask bytes 0xFF, 0xE3, 0xFF, 0xFF.
        assertTrue(ClickTestSupport.generate(out.resolve("canspi").toFile()).contains("canspiMask0[4] = { 0xFF, 0xE3, 0xFF, 0xFF };"));
        ((MCP25625Controller) ClickTestSupport.load("MCP25625")).model.data.setAll(new MCP25625_CANIDRow("0x1ABCDEFx", "Acceptance Mask 0", "Filter 0", "RXB0"));
        assertTrue(ClickTestSupport.generate(out.resolve("mcp25625").toFile()).contains("{ 0xFF, 0xE3, 0xFF, 0xFF },"));
    }

    @Test
    void aReloadedClickKeepsItsBusAndPinsAndStillReleasesThemOnUnload(@TempDir Path out) {
        MIKROBASEController adc = ClickTestSupport.load("ADC");
        ClickTestSupport.set(adc, "spiSlaveSelect", "RB3");
        // A reload between the setting and generation must keep the SPI open call and the RB3 chip
        // select; unloading afterwards must still leave no pin keys and no loaded module.
        ServiceFactory.getModuleService().reloadModules();
        String generated = ClickTestSupport.generate(out.toFile());
        assertTrue(generated.contains("SPI1_open_ADC_CLICK();") && generated.contains("LATBbits.LATB3 = 0;"), generated);

        ServiceFactory.getModuleService().unloadModule(adc.getModule());
        assertTrue(pinManager().getPinKeys().isEmpty());
        assertTrue(ServiceFactory.getModuleService().getLoadedModules().isEmpty(), ServiceFactory.getModuleService().getLoadedModules().toString());
    }
}
