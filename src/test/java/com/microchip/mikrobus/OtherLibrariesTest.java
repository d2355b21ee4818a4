/*
 * Loads mikroBUS clicks through ClickTestSupport and checks how each one deals with the module
 * that publishes the topic it needs, read back from the project's subscription service and the
 * module service. It checks whether that module is loaded, and checks the generated code and the
 * click's notifications. It also checks that configuration the click sends reaches the publisher
 * and is gone once the click is unloaded, and that a project without a publisher gets a warning.
 * The modules come from ServiceFactory's shared services, so each test works on the project and
 * libraries those services hold at that moment.
 */
package com.microchip.mikrobus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.foundationServices.FoundationServicesLibrary;
import com.microchip.mcc.foundationServices.StandInModule;
import com.microchip.mcc.mikroEClickLibrary.MikroEClickLibrary;

import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Clicks that work with a module of another MCC library: they find it, load it and use what it publishes. */
class OtherLibrariesTest {

    /**
     * Joins every notification's toString with newlines, so one contains check can search
     * warnings, hints and uses at once.
     */
    private static String notifications(MIKROBASEController click) {
        return click.getNotifications().stream().map(Object::toString).collect(Collectors.joining("\n"));
    }

    /**
     * Searches the modules of every library for the open project's device and takes the first
     * whose name matches exactly; get() throws when none matches, so a misspelt name fails the
     * test there.
     */
    private static StandInModule standIn(String name) {
        return (StandInModule) ServiceFactory.getLibraryService().getLibraries().stream()
                .flatMap(library -> library.getModules(ServiceFactory.getProjectService().getProject().getDevice().get()).stream())
                .filter(module -> module.getName().equals(name)).findFirst().get();
    }

    @ParameterizedTest(name = "{0} ({1})")
    @CsvSource({
        "ATA663211, LIN/linInterface, true, #include \"LINDrivers/lin_master.h\"",
        "ATA6563, CAN/Interface, true, WARNING: Configure ECAN Module.",
        "ETH, TCPIPLite/TCPIPLiteInterface, true, USES: ETH uses TCPIPLite to send UDP messages.",
        "SECURE4, CRYPTOAUTH/interface, true, cryptoauthlib/cryptoauthlib.h",
        "EERAM3V3, I2CMASTER/Functions, true, MSSP2_masterWrite",
        "EEPROM, I2CMASTER/Functions, false, MSSP2_masterWrite",
        "USBI2C, I2CSLAVE/interface, true, MSSP2_SLAVE_open",
        "LX3302A, CCP/interface, true, CCP1_SetCallBack",
        "SQIFLASH, SPI/Pins, false, RC3PPS"})
    void findsLoadsAndUsesThePublisherOfItsTopic(String clickName, String topic, boolean loadsIt, String expected, @TempDir Path folder) {
        // Rows whose third column is false (EEPROM, SQIFLASH) expect the publisher to stay
        // unloaded while its text is still found in the output.
        MIKROBASEController click = ClickTestSupport.load(clickName);
        // Takes the first publisher registered for the topic; iterator().next() throws if the
        // topic has none.
        StandInModule publisher = (StandInModule) ServiceFactory.getProjectService().getProject().getSubscriptionService()
                .getPublishers(topic).iterator().next().getController().getModule();
        assertEquals(loadsIt, ServiceFactory.getModuleService().getLoadedModules().contains(publisher), publisher.getName() + " loaded");
        // The expected text may come from either the generated files or a notification, so both
        // are searched together.
        String output = ClickTestSupport.generate(folder.toFile()) + "\n" + notifications(click);
        assertTrue(output.contains(expected), expected);
    }

    @Test
    void configurationRequestsReachTheModuleAndAreWithdrawnOnUnload() {
        MIKROBASEController usbi2c = ClickTestSupport.load("USBI2C");
        StandInModule slave = standIn("MSSP2_SLAVE");
        // The first value received under this key must be the mode the click asked for.
        assertEquals("I2C Slave", slave.getReceived("MSSP2_SLAVEI2C/mode/config").values().iterator().next());
        // Unloading the click must take back its request, which leaves the key with no received
        // values.
        ServiceFactory.getModuleService().unloadModule(usbi2c.getModule());
        assertTrue(slave.getReceived("MSSP2_SLAVEI2C/mode/config").isEmpty());

        MIKROBASEController lx3302a = ClickTestSupport.load("LX3302A");
        StandInModule ccp = standIn("CCP1");
        assertEquals("Capture", ccp.getReceived("CCP1CCP/mode/config").values().iterator().next());
        assertTrue(notifications(lx3302a).contains("HINT: Connect the CCP input pin to the PWM output of the LX3302A."));
        ServiceFactory.getModuleService().unloadModule(lx3302a.getModule());
        assertTrue(ccp.getReceived("CCP1CCP/mode/config").isEmpty());
    }

    @Test
    void aClickWithoutAPublisherForItsTopicSaysSo() {
        // Builds the project and libraries by hand instead of going through ClickTestSupport.load.
        // With only these two libraries ETH is expected to find no publisher for its topic, and
        // the failure message lists every notification.
        ServiceFactory.getProjectService().open("PIC18F47K40");
        ServiceFactory.getLibraryService().addLibrary(new MikroEClickLibrary());
        ServiceFactory.getLibraryService().addLibrary(new FoundationServicesLibrary());
        MIKROBASEController eth = ClickTestSupport.loadAnother("ETH");
        assertTrue(notifications(eth).contains("WARNING: No Compatible TCP/IP Lite Module Found"), notifications(eth));
    }
}
