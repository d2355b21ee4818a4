package com.microchip.mikrobus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.generation.IGeneratable;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each click loads on a PIC device with its defaults and generates every file its generator lists, with the
 * function names the stand-in publishes for its buses and the LAT or PORT statement of a pin once one is chosen;
 * then one of its own settings is changed and the generated code follows.
 */
class GenerationTest {

    /** click | key=value | text with the defaults | text after the change */
    private static final String CLICKS = String.join("\n",
            "ADC | ch1ModeSelect=Differential | ADC_CLICK_CH1_SINGLE 1 | ADC_CLICK_CH1_SINGLE 0",
            "Compass2 | generateExample=disabled | COMPASS2_Example | I2C1_read1ByteRegister",
            "Fan | generateExample=disabled | FAN_Example | I2C1_write1ByteRegister",
            "FLASH2 | generateExample=disabled | FLASH2_Example | SPI1_open_FLASH2_CLICK",
            "LEDDRIVER2 | generateExample=disabled | void LEDDRIVER2_Example(void); | LEDDRIVER2",
            "LEDFlash2 | Flash_Enable_Key=RB0 | no pin selected for LEDFlash2_FEN | LATBbits.LATB0 = 1;",
            "LightRanger | LrEnableKey=RB5 | no pin selected for LightRanger_EN | LATBbits.LATB5 = 1;",
            "LineFollower | U1=RB0 | no pin selected for LineFollower_U1 | PORTBbits.RB0",
            "LPG | textSettings=10000 | LPG_LOAD_RESISTANCE_OHM  5000UL | LPG_LOAD_RESISTANCE_OHM  10000UL",
            "LX3302A | pwmCaptureEnable=disabled | #define LX3302A_PWM_CAPTURE  1 | #define LX3302A_PWM_CAPTURE  0",
            "4-20mA R | spiSlaveSelect=RA2 | LATBbits.LATB3 | LATAbits.LATA2 = 0;",
            "MCP16331 | VoltVal=9 | #define MCP16331_INIT_VOLTAGE   (5.0f) | #define MCP16331_INIT_VOLTAGE   (9.0f)",
            "MCP16331INV | VoltVal=-12 | #define MCP16331INV_INIT_VOLTAGE    (-5.0f) | #define MCP16331INV_INIT_VOLTAGE    (-12.0f)",
            "MCP1664 | brVal=75 | #define MCP1664_INIT_BRIGHTNESS 50u | #define MCP1664_INIT_BRIGHTNESS 75u",
            "MCP2542 | generateExample=disabled | CAN_receive(&message) | SYSTEM_Initialize",
            "MCP25625 | canBaudComboBox=250kbps | #define MCP25625_CNF1_VALUE  0x09 | #define MCP25625_CNF1_VALUE  0x04",
            "MCP73213 | cValue=mA500 | #define MCP73213_INIT_CURRENT_MA  130u | #define MCP73213_INIT_CURRENT_MA  500u",
            "MCP73871 | PG2Select=High | MCP73871_USB_100MA   /* PG2 Low */ | MCP73871_USB_500MA   /* PG2 High */");

    private static final Map<String, String> BUS_FUNCTIONS = Map.of("SPI", "SPI1_", "I2C", "I2C1_", "UART", "EUSART1",
            "ANOUT", "ADC_", "PWM", "PWM6_", "TMR", "TMR2_", "DELAY", "DELAY_");

    static Stream<String[]> clicks() {
        return CLICKS.lines().map(line -> line.split(" \\| "));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("clicks")
    void generatesItsConfigurationAndFollowsASetting(String click, String setting, String defaultText, String changedText, @TempDir Path folder) {
        MIKROBASEController controller = ClickTestSupport.load(click);
        String pinKey = choosePin(controller);
        String generated = ClickTestSupport.generate(folder.resolve("defaults").toFile());
        for (IGeneratable item : controller.getGeneratableItems()) {
            assertTrue(new File(folder.resolve("defaults").toFile(), item.getTargetFilename()).isFile(), item.getTargetFilename());
        }
        BUS_FUNCTIONS.forEach((bus, function) -> {
            if (controller.ClickConfiguration.get(bus)) {
                assertTrue(generated.contains(function), bus + " functions missing");
            }
        });
        if (pinKey != null) {
            assertTrue(generated.contains("LATBbits.LATB3") || generated.contains("PORTBbits.RB3"), pinKey + " pin missing");
        }
        assertTrue(generated.contains(defaultText), defaultText);

        String[] pair = setting.split("=", 2);
        ClickTestSupport.set(controller, pair[0], pair[1]);
        String changed = ClickTestSupport.generate(folder.resolve("changed").toFile());
        assertTrue(changed.contains(changedText), changedText);
        assertFalse(changed.equals(generated));
    }

    /** Chooses RB3 for the click's chip select, interrupt or reset pin, the first it has. */
    private static String choosePin(MIKROBASEController controller) {
        for (String key : new String[] {"spiSlaveSelect", "intPin", "resetPin"}) {
            if (controller.pinMapper.pinExistsInPinRowTokens(controller.getTokenManager().getCustomKeyForName(key))) {
                ClickTestSupport.set(controller, key, "RB3");
                return key;
            }
        }
        return null;
    }
}
