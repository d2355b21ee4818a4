/*
 * Drives HostExample.run through its command-line options and checks what it prints and writes:
 * the click list, a loaded click with settings, generated files, and the messages for unknown
 * names. Output is captured by swapping System.out for the length of each call.
 */
package com.microchip.mcc.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the host example as the README does. */
class HostExampleTest {

    /**
     * Sends System.out into a UTF-8 buffer while run executes and requires exit code 0; the
     * finally block restores the console even when run throws or the assertion fails, so later
     * output is not lost. Returns all text printed.
     */
    private static String run(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            assertEquals(0, HostExample.run(args));
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void listsLoadsSetsAndGeneratesAClick(@TempDir Path out) throws Exception {
        String list = run("--list");
        assertTrue(list.contains("Mikro-E Clicks/Mixed-Signal:\n  ACcurrent\n  ADC\n"), list);

        // Without a chip select pin the loaded ADC click still prints a SPI warning.
        String loaded = run("--click", "ADC", "--set", "ch0ModeSelect=Differential");
        assertTrue(loaded.contains("WARNING: Select a SPI chip select pin"), loaded);

        String generated = run("--click", "ADC", "--set", "ch0ModeSelect=Differential", "--set", "spiSlaveSelect=RB3", "--out", out.toString());
        // Adding spiSlaveSelect=RB3 clears every warning and writes adc_click.c into the temporary
        // folder.
        assertTrue(!generated.contains("WARNING") && generated.contains("wrote " + out.resolve("adc_click.c")), generated);
        String source = Files.readString(out.resolve("adc_click.c"));
        // RB3 appears as a LAT write in the source, next to the call that opens SPI for this
        // click.
        assertTrue(source.contains("LATBbits.LATB3 = 0;") && source.contains("SPI1_open_ADC_CLICK();"), source);
        assertTrue(Files.readString(out.resolve("adc_click.h")).contains("#define ADC_CLICK_CH0_SINGLE 0"));
    }

    @Test
    void reportsAnUnknownClickDeviceOrSetting() {
        // Each bad argument throws IllegalArgumentException naming the value; for the device only
        // the start of the message is fixed.
        assertEquals("Unknown click for PIC18F47K40: NoSuchClick",
                assertThrows(IllegalArgumentException.class, () -> HostExample.run(new String[] {"--click", "NoSuchClick"})).getMessage());
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HostExample.run(new String[] {"--device", "PIC99"}))
                .getMessage().startsWith("Unknown device: PIC99"));
        assertEquals("Unknown setting for ADC: nosuchKey=1",
                assertThrows(IllegalArgumentException.class, () -> HostExample.run(new String[] {"--click", "ADC", "--set", "nosuchKey=1"})).getMessage());
    }
}
