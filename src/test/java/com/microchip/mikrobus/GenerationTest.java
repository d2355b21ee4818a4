/*
 * Checks click code generation as a parameterized test driven by the CLICKS table: each row loads
 * a click with its defaults, sets RB3 on its first pin, and generates into a temporary folder. It
 * then checks the generated files, the bus functions, the pin statement and the default text,
 * applies the row's setting to the same controller and generates again. The order load, choose
 * pin, generate, set, generate is relied on, because every later step reads state the earlier ones
 * left on the controller. Two further tests cover typed text that does not parse and clicks
 * generated without their example.
 */
package com.microchip.mikrobus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.generation.IGeneratable;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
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
            "Accel3 | intSelect=INT2 | #define ACCEL3_CTRL3_DRDY       0x02 | #define ACCEL3_CTRL3_DRDY       0x10",
            "ACcurrent | spiSlaveSelect=RB0 | SPI1_open_CURRENT(); | LATBbits.LATB0 = 0; /* set ACcurrent_nCS output low */",
            "ADC2 | spiSlaveSelect=RB0 | return (value * 125L) / 64L; | LATBbits.LATB0 = 0; /* set ADC2_nCS output low */",
            "ADC3 | inputSelect=CH3 | #define ADC3_EXAMPLE_CHANNEL   ADC3_CH1 | #define ADC3_EXAMPLE_CHANNEL   ADC3_CH3",
            "AirQuality | referenceVoltage=3.3 | AIRQUALITY_VREF_MV     5000UL | AIRQUALITY_VREF_MV     3300UL",
            "Alcohol | analogPin=RA0 | ADC_GetConversion(Alcohol) | ANSELAbits.ANSELA0 = 1;",
            "Altitude | intEnable=enabled | & 0x08) != 0;   /* PTDR */ | #define ALTITUDE_USE_INT_PIN     1",
            "Ammeter | spiSlaveSelect=RB0 | SPI1_open_Ammeter_CLICK(); | LATBbits.LATB0 = 0; /* set Ammeter_nCS output low */",
            "ATA6563 | generateExample=disabled | return CAN_transmit(&txMsg) != 0; | SYSTEM_Initialize",
            "ATA663211 | generateExample=disabled | #include \"LINDrivers/lin_master.h\" | SYSTEM_Initialize",
            "ATA663254 | ATA663254_EnPinKey=RB0 | /* select the EN pin of ATA663254 in the pin manager */ | LATBbits.LATB0 = 1;    /* EN high: normal mode */",
            "AudioAmp | ampFltKey=RB1 | #define AUDIOAMP_I2C_ADDRESS   0x7C | return !(PORTBbits.RB1 /* get AudioAmp_FLT value */);",
            "BEE | sourceAddress=0x1234 | #define BEE_SOURCE_ADDRESS       0x101U | #define BEE_SOURCE_ADDRESS       0x1234U",
            "BluetoothAudio | BTAPwrKey=RB2 | BTA_SendCommand(\"AP\") | LATBbits.LATB2 = 1; /* set BluetoothAudio_PWR output high */",
            "BOOST | txtVoutInit=24 | ((uint16_t)((20) * 1000.0)) | ((uint16_t)((24) * 1000.0))",
            "BOOST2 | BOOST2_EN=RA4 | LATAbits.LATA3 = 1; | LATAbits.LATA4 = 1;",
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
            "MCP2003B | generateExample=disabled | #include \"LINDrivers/lin_master.h\" | SYSTEM_Initialize",
            "MCP25625 | canBaudComboBox=250kbps | #define MCP25625_CNF1_VALUE  0x09 | #define MCP25625_CNF1_VALUE  0x04",
            "MCP73213 | cValue=mA500 | #define MCP73213_INIT_CURRENT_MA  130u | #define MCP73213_INIT_CURRENT_MA  500u",
            "Bluetooth | rn41_HwResetPinKey=RB3 | /* no reset pin selected */ | LATBbits.LATB3 = (v)",
            "RN4678 | rn4678_WakePinKey=RB2 | no pin selected for RN4678_Wake | LATBbits.LATB2 = 1;",
            "RN4870 | rn4870_LedPinKey=RB5 | no pin selected for RN4870_LED | LATBbits.LATB5 ^= 1;",
            "RS232 | RS232_RtsPinKey=RB2 | /* no RTS pin selected */ | LATBbits.LATB2 = (v)",
            "RS485 | redirectSTDIO=enabled | #define RS485_STDIO_REDIRECT 0 | #define RS485_STDIO_REDIRECT 1",
            "RTC6 | intEnable=disabled | return PORTBbits.RB3 | seconds LSB",
            "RTC5 | spiSlaveSelect=RB4 | LATBbits.LATB3 = 0; | LATBbits.LATB4 = 0;",
            "SECURE4 | deviceAddress=0xC2 | SECURE4_CFG_I2C_ADDRESS 0xc0 | SECURE4_CFG_I2C_ADDRESS 0xc2",
            "SKYWIRE | SKYWIRE_EnablePinKey=RB1 | no pin selected for SKYWIRE_ENABLE | LATBbits.LATB1 = 1;",
            "SQIFLASH | SQ2=RA2 | no pin selected for SQIFLASH_SQ2 | LATAbits.LATA2 = 1;",
            "SRAM | sramHoldKey=RB4 | no pin selected for SRAM_HLD | LATBbits.LATB4 = 0;",
            "Stepper 2 | stepper2_step_pin=RB2 | /* pin not selected */ | (LATBbits.LATB2 = (v))",
            "StereoAmp | ampFllKey=RB1 | return !(0); | PORTBbits.RB1",
            "TempLog | resoSelect=r_12bits | (TEMPLOG_R_9BITS | (TEMPLOG_R_12BITS",
            "GSM | GSM_ResetPinKey=RB0 | no GSM_HWRESET pin selected | (LATBbits.LATB0 = (v))",
            "GSM2 | GSM2_PowerKeyPinKey=RB0 | no GSM2_PWRKEY pin selected | (LATBbits.LATB0 = (v))",
            "GSR | spiSlaveSelect=RB0 | LATBbits.LATB3 = 0; | LATBbits.LATB0 = 0;",
            "Gyro | GyroI2CAddress=0 | (0xD6 >> 1) | (0xD4 >> 1)",
            "HDC1000 | heatSetting=enabled | heater off | HDC1000_CONFIG_HEAT)",
            "Heartrate | fifoEnabled=disabled | MAX30100_ENB_A_FULL | MAX30100_ENB_TEMP_RDY",
            "Hydrogen | textSettings=10000 | HYDROGEN_LOAD_RESISTANCE  5000UL | HYDROGEN_LOAD_RESISTANCE  10000UL",
            "HztoV | voltageValue=1500 | HZ2V_INIT_MV         3300u | HZ2V_INIT_MV         1500u",
            "IrDA2 | IrDA2_EnablePinKey=RB1 | no pin selected for IrDA2_ENABLE | LATBbits.LATB1 = 1;",
            "IRDA3 | resetPin=RB4 | LATBbits.LATB3 = 0; | LATBbits.LATB4 = 0;",
            "LCDMini | nCS2=RB1 | no nCS2 pin selected for the MCP4161 | LATBbits.LATB1 = 0;",
            "LED7seg | LT=RB4 | no LT (latch) pin selected for 7seg click | LATBbits.LATB4 = 1;",
            "LED7X10R | RR=RB1 | no LED7X10R_RR pin selected | (LATBbits.LATB1 = (v))",
            "LED8X8G | spiSlaveSelect=RB5 | LATBbits.LATB3 = 0; | LATBbits.LATB5 = 0;",
            "Methane | rLoad=4700 | 5000UL | 4700UL",
            "MIC24045 | mic24045_EnKey=RB1 | no pin selected for MIC24045_EN | LATBbits.LATB1 = 1;",
            "MIC33153 | VoltVal=2.5 | MIC33153_INIT_VOUT_MV 3500U | MIC33153_INIT_VOUT_MV 2500U",
            "NOISE | bufferedState=Unbuffered | VREF input buffered | VREF input unbuffered",
            "nRFC | nRFC_ModeKey=Receive | mode: Transmit | mode: Receive",
            "oledC | oledC_DC=RB6 | no pin selected for oledC_DC | LATBbits.LATB6 = 1;",
            "Ozone | spiSlaveSelect=RB2 | LATBbits.LATB3 = 0; | LATBbits.LATB2 = 0;",
            "Proximity2 | Proximity2_ALS_Int_Key=enabled | ALS interrupt disabled | ALS interrupt enabled",
            "Relay | relay1Pin=RB4 | no pin selected for Relay_RL1 | LATBbits.LATB4 = 1;",
            "RFid | RFid_INTIPinKey=RB5 | no pin selected for RFid_INT_I | LATBbits.LATB5 = 0;",
            "RGB4x4 | transmitT1HNanoseconds=1200 | (1500UL / RGB4X4_CYCLE_NS) | (1200UL / RGB4X4_CYCLE_NS)",
            "LoRa RF | rn2483_ResetPinKey=RB5 | no HwReset pin chosen | LATBbits.LATB5 = (level);",
            "LoRa 2 | rn2903_ResetPinKey=RB5 | no HwReset pin chosen | LATBbits.LATB5 = (level);",
            "BLE2 | rn4020_WakePinKey=RB6 | no pin selected for BLE2_Wake | LATBbits.LATB6 = 1;",
            "BRUSHLESS4 | speedValue=40 | #define BRUSHLESS4_EXAMPLE_SPEED  0 | #define BRUSHLESS4_EXAMPLE_SPEED  40",
            "BRUSHLESS6 | speedValue=75 | #define BRUSHLESS6_EXAMPLE_SPEED  0 | #define BRUSHLESS6_EXAMPLE_SPEED  75",
            "BUCK2 | BUCK2_EN=RA4 | LATAbits.LATA3 = 1; | LATAbits.LATA4 = 1;",
            "CAN SPI | clockFreqComboBox=20MHz | #define CANSPI_CNF1  0x04 | #define CANSPI_CNF1  0x09",
            "CAPEXTEND3 | CAPEXTEND3_TouchButton0=RB0 | no pin selected for CAPEXTEND3_TOUCH0 | return (PORTBbits.RB0",
            "CAPTOUCH | CAPTOUCH_EnablePinKey=RC0 | no pin selected for CAPTOUCH_MODE | LATCbits.LATC0 = 1;",
            "CHARGER | enableModule=enabled | #define CHARGER_ENABLED  0 | #define CHARGER_ENABLED  1",
            "CHARGER5 | spiSlaveSelect=RB0 | LATBbits.LATB3 = 0; | LATBbits.LATB0 = 0;",
            "CO | textSettings=10000 | #define CO_LOAD_RESISTANCE_OHM  5000UL | #define CO_LOAD_RESISTANCE_OHM  10000UL",
            "Counter | spiSlaveSelect=RB0 | LATBbits.LATB3 = 0; | LATBbits.LATB0 = 0;",
            "Current | RshuntSelect=0.2 | #define CURRENT_RSHUNT_MOHM     50UL | #define CURRENT_RSHUNT_MOHM     200UL",
            "DAC | gainSelect=2x | #define DAC_GAIN      1U | #define DAC_GAIN      2U",
            "DAC3 | generateExample=disabled | #define DAC3_ADDRESS          0x60 | SYSTEM_Initialize",
            "DiffPressure | spiSlaveSelect=RB0 | LATBbits.LATB3 = 0; | LATBbits.LATB0 = 0;",
            "DigiPot | dpActValue=2500 | #define DIGIPOT_INIT_RESISTANCE  5000UL | #define DIGIPOT_INIT_RESISTANCE  2500UL",
            "DIGIPOT5 | resistanceChannel0=2500 | #define DIGIPOT5_CH0_RESISTANCE  5000UL | #define DIGIPOT5_CH0_RESISTANCE  2500UL",
            "EEPROM | generateExample=disabled | bool EEPROM_Example(void) | MSSP2_",
            "EEPROM2 | spiSlaveSelect=RC2 | LATBbits.LATB3 = 0; | LATCbits.LATC2 = 0; /* set EEPROM2_nCS output low */",
            "EEPROM3 | generateExample=disabled | bool EEPROM3_Example(void) | MSSP2_",
            "EEPROM4 | spiSlaveSelect=RC2 | LATBbits.LATB3 = 0; | LATCbits.LATC2 = 0; /* set EEPROM4_nCS output low */",
            "EERAM3V3 | EERAM3V3_HwStore=RB5 | no pin selected for EERAM3V3_HW_STORE | LATBbits.LATB5 = 1; /* set EERAM3V3_HW_STORE output high */",
            "EERAM5V | EERAM5V_HwStore=RB5 | no pin selected for EERAM5V_HW_STORE | LATBbits.LATB5 = 1; /* set EERAM5V_HW_STORE output high */",
            "eInk | eInk_DC=RB0 | no pin selected for eInk_DC | LATBbits.LATB0 = 0; /* set eInk_DC output low */",
            "EMG | analogPin=RA0 | set pin as analog | ANSELAbits.ANSELA0 = 1;",
            "ETH | generateExample=disabled | {ETH_EXAMPLE_LOCAL_PORT, Demo_UDP_Receive} | SYSTEM_Initialize",
            "EXPAND | RST=RB0 | no pin selected for EXPAND_RST | LATBbits.LATB0 = 0; /* set EXPAND_RST output low */",
            "GAINAMP2 | comboSettingsGain=32x | GAINAMP2_DEFAULT_GAIN     GAINAMP2_GAIN_1X | GAINAMP2_DEFAULT_GAIN     GAINAMP2_GAIN_32X",
            "GPS3 | NEMA_GPGSV=disabled | PMTK314,1,1,1,1,1,1,0 | PMTK314,1,1,1,1,1,0,0",
            "GPSNano | NEMA_GPGSV=disabled | PSRF103,03,00,01,01 | PSRF103,03,00,00,01",
            "Thermo5 | Thermo5_ExtendedRange_Key=enabled | 0b00000001 | 0b00000101",
            "ThumbStick | mccUpPosition=Left | Up position: Top, | Up position: Left,",
            "TouchKey2 | resetPin=RA4 | LATBbits.LATB3 = 0; | LATAbits.LATA4 = 0;",
            "TouchKey3 | resetEnable=disabled | TouchKey3_RESET output low | (void)TOUCHKEY3_SendCommand(TOUCHKEY3_CMD_RESET);",
            "TOUCHKEY4 | intEnable=enabled | return (TOUCHKEY4_Read(TOUCHKEY4_MAIN_CONTROL) & 0x01) != 0; | ALERT is active low",
            "Touchpad | resetPin=RA4 | LATBbits.LATB3 = 0; | LATAbits.LATA4 = 0;",
            "4-20mA T | gainSelect=2x | #define TX420MA_GAIN_1X | #define TX420MA_GAIN_2X",
            "USBI2C | resetEnable=enabled | MSSP2_SLAVE_setAddrIntHandler(USBI2C_AddressHandler); | MCP2221 out of reset",
            "USBSPI | spiSlaveSelect=RA5 | SPI1_open_USBSPI | LATAbits.LATA5 = 0;",
            "USBUART | USBUART_RtsPinKey=RC1 | no RTS pin selected | LATCbits.LATC1 = ready ? 0 : 1;",
            "VtoHz | freqValue=2500 | V2HZ_INIT_FREQUENCY  5000UL | V2HZ_INIT_FREQUENCY  2500UL",
            "VOLTMETER | spiSlaveSelect=RA5 | SPI1_open_VOLTMETER | LATAbits.LATA5 = 0;",
            "WaterDetect | intPin=RB0 | IOCBPbits.IOCBP3 = 1; | IOCBPbits.IOCBP0 = 1;",
            "Weather | tempSelect=X2 | WEATHER_OSRS_T   0 | WEATHER_OSRS_T   2",
            "WiFi3 | WiFi3_PowerDownPinKey=RB0 | PowerDown pin not selected | LATBbits.LATB0 = down ? 0 : 1;",
            "WiFiPlus | WiFiPlus_HwResetPinKey=RB0 | hold the MCW1001A in reset: pin not selected | LATBbits.LATB0 = 0; /* hold the MCW1001A in reset */",
            "WiFly | WiFly_WakePinKey=RB1 | no pin selected for WiFly_Wake | LATBbits.LATB1 = 1;",
            "MCP73871 | PG2Select=High | MCP73871_USB_100MA   /* PG2 Low */ | MCP73871_USB_500MA   /* PG2 High */");

    /** Clicks that put the I2C master's functions in the place of their I2C functions (their rows expect those). */
    private static final Set<String> I2C_MASTER_CLICKS = Set.of("EEPROM", "EEPROM3");

    /**
     * Splits each table line on a space-bar-space separator into four parts that bind in order to
     * the four String parameters; a bar without spaces on both sides, as inside a C expression,
     * stays part of its text.
     */
    static Stream<String[]> clicks() {
        return CLICKS.lines().map(line -> line.split(" \\| "));
    }

    /**
     * The display name is the first argument, so each run is reported under its click name, such
     * as "TempLog".
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource("clicks")
    void generatesItsConfigurationAndFollowsASetting(String click, String setting, String defaultText, String changedText, @TempDir Path folder) {
        // Loading gives the click with all its defaults, so the first generation reflects an
        // unchanged configuration apart from the pin chosen next.
        MIKROBASEController controller = ClickTestSupport.load(click);
        // Must run before the first generation, because it changes a setting; several rows expect
        // RB3 in their default text, e.g. RTC5 expects "LATBbits.LATB3 = 0;" before its
        // spiSlaveSelect=RB4 turns it into "LATBbits.LATB4 = 0;".
        String pinKey = choosePin(controller);
        // The defaults and the changed output go to separate subfolders of the temporary
        // directory, so files from one generation cannot satisfy the checks on the other.
        String generated = ClickTestSupport.generate(folder.resolve("defaults").toFile());
        // Every item the controller reports as generatable must exist as a regular file at its
        // target path under the defaults folder; the path itself is the failure message.
        for (IGeneratable item : controller.getGeneratableItems()) {
            assertTrue(new File(folder.resolve("defaults").toFile(), item.getTargetPath()).isFile(), item.getTargetPath());
        }
        // Walks each bus and its helper; a bus is checked only when the click's configuration
        // marks it as used.
        controller.SubModuleSubscriberMap.forEach((bus, helper) -> {
            // Clicks in I2C_MASTER_CLICKS are skipped, because their output names the I2C master's
            // functions instead of the helper's.
            if (controller.ClickConfiguration.get(bus) && !I2C_MASTER_CLICKS.contains(click)) {
                // At least one of the helper's published function names must occur somewhere in
                // the generated text; one match is enough, not all of them.
                assertTrue(helper.getFunctionMap().values().stream().anyMatch(generated::contains), bus + " functions missing");
            }
        });
        // Runs only when a pin was chosen and the output names it, e.g. "ADC2_nCS" for ADC2's chip
        // select; a click whose output never names the pin is not required to drive RB3.
        if (pinKey != null && generated.contains(pinKey)) {
            // Either a LAT write or a PORT read of RB3 passes, since an output pin and an input
            // pin appear in different statements.
            assertTrue(generated.contains("LATBbits.LATB3") || generated.contains("PORTBbits.RB3"), pinKey + " pin missing");
        }
        // Matching is a plain substring search over the whole generated text, so the spacing in
        // each table entry must match the template's output exactly.
        assertTrue(generated.contains(defaultText), defaultText);

        // The limit of 2 keeps any further '=' inside the value. For example, "VoltVal=-12" gives
        // the key "VoltVal" and the value "-12". A setting with no '=' would leave no second
        // element.
        String[] pair = setting.split("=", 2);
        // The change is applied to the same controller, so the RB3 pin chosen earlier still holds
        // in the second generation.
        ClickTestSupport.set(controller, pair[0], pair[1]);
        String changed = ClickTestSupport.generate(folder.resolve("changed").toFile());
        // The changed text must appear, and the whole output must also differ from the defaults.
        // This catches a row whose changed text happened to be present already.
        assertTrue(changed.contains(changedText), changedText);
        assertFalse(changed.equals(generated));
    }

    @Test
    void typedTextThatDoesNotParseStillGenerates(@TempDir Path folder) {
        // The typed value "C2" lacks the hex prefix. The output still has to carry it as "0xC2",
        // in upper case, whereas the table row for "0xC2" expects "0xc2".
        ClickTestSupport.set(ClickTestSupport.load("SECURE4"), "deviceAddress", "C2");
        assertTrue(ClickTestSupport.generate(folder.resolve("secure4").toFile()).contains("SECURE4_CFG_I2C_ADDRESS 0xC2"));
        // An empty resistance value must still generate, with zero in its place.
        ClickTestSupport.set(ClickTestSupport.load("Current"), "RcontactsValue", "");
        // Each click here is loaded fresh and sent to its own folder. The Current check therefore
        // starts from the Current defaults, not from the SECURE4 state.
        assertTrue(ClickTestSupport.generate(folder.resolve("current").toFile()).contains("CURRENT_RCONTACTS_MOHM  0UL"));
    }

    @Test
    void withoutItsExampleAClickStillGetsItsDriverAndNamesNoExampleFile(@TempDir Path folder) {
        // Five clicks are each loaded fresh, so disabling the example on one does not carry over
        // to the next.
        for (String click : new String[] {"LoRa RF", "LoRa 2", "RN4678", "GPS3", "GPSNano"}) {
            // Turning the example off is the only change from the defaults in this test.
            ClickTestSupport.set(ClickTestSupport.load(click), "generateExample", "disabled");
            // Each click gets a subfolder named after it, so the driver-file check sees only that
            // click's output.
            File output = folder.resolve(click).toFile();
            // The search is case-sensitive. Any upper-case "EXAMPLE" left in the output, such as
            // an example macro, fails the click.
            assertFalse(ClickTestSupport.generate(output).contains("EXAMPLE"), click);
            // The folder must still hold at least one file whose name ends in "_driver.c", which
            // shows the driver is generated without the example.
            assertTrue(Stream.of(output.list()).anyMatch(name -> name.endsWith("_driver.c")), click);
        }
    }

    /** Chooses RB3 for the click's chip select, interrupt or reset pin, the first it has; returns the pin's name in the generated comments. */
    private static String choosePin(MIKROBASEController controller) {
        // Maps each setting key to the suffix the generated comments use for that pin. The suffix
        // is appended to the click name, as in "ADC2_nCS".
        Map<String, String> functions = Map.of("spiSlaveSelect", "nCS", "intPin", "INT", "resetPin", "RESET");
        // The array fixes the search order: chip select first, then interrupt, then reset. Map.of
        // gives no iteration order, so the map alone could not fix it.
        for (String key : new String[] {"spiSlaveSelect", "intPin", "resetPin"}) {
            // The setting name is turned into the click's own key through the token manager. The
            // pin is used only when that key is among the pin rows, so a click without this pin is
            // passed over.
            if (controller.pinMapper.pinExistsInPinRowTokens(controller.getTokenManager().getCustomKeyForName(key))) {
                // RB3 is set on the first matching pin only, and the method returns at once, so at
                // most one pin per click is moved.
                ClickTestSupport.set(controller, key, "RB3");
                // The name comes from the controller's click name rather than the table's first
                // column. This name is what the pin check looks for in the output.
                return controller.getClickName() + "_" + functions.get(key);
            }
        }
        // Null means the click has none of the three pins, and the caller then skips its RB3
        // check.
        return null;
    }
}
