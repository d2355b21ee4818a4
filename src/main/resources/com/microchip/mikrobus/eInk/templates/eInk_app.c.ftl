/*
 * eINK click - eInkDrivers/eInk.c
 * SSD1606 over SPI (configuration "${spi_configuration}": mode 0, 10 MHz).
 * D/C selects command (low) or data (high); RST resets the controller.
 */
#include "eInk.h"
#include "../${SPIFunctions.spiHeader}"
#include "../${pinManagerHeader}"

<#if spiSSPinSettings??>
#define EINK_CS_LOW()    do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define EINK_CS_HIGH()   do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select (nCS) pin chosen for the eINK click */
#define EINK_CS_LOW()    do { } while (0)
#define EINK_CS_HIGH()   do { } while (0)
</#if>
#define EINK_DC_COMMAND() do { ${dcPinSettings.setOutputLevelLow} } while (0)
#define EINK_DC_DATA()    do { ${dcPinSettings.setOutputLevelHigh} } while (0)

static void eInk_wait(uint32_t loops)
{
    volatile uint32_t n = loops;

    while (n > 0u) {
        n--;
    }
}

static void eInk_send(uint8_t value)
{
    while (!${SPIFunctions.initHardware}()) {
    }
    EINK_CS_LOW();
    ${SPIFunctions.exchangeByte}(value);
    EINK_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void eInk_command(uint8_t command)
{
    EINK_DC_COMMAND();
    eInk_send(command);
}

void eInk_data(uint8_t data)
{
    EINK_DC_DATA();
    eInk_send(data);
}

void eInk_setup(void)
{
    ${dcPinSettings.setOutput}
    ${rstPinSettings.setOutput}
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    EINK_CS_HIGH();

    ${rstPinSettings.setOutputLevelLow}
    eInk_wait(20000u);
    ${rstPinSettings.setOutputLevelHigh}
    eInk_wait(20000u);

    eInk_command(EINK_CMD_DEEP_SLEEP);     eInk_data(0x00u);
    eInk_command(EINK_CMD_DRIVER_OUTPUT);  eInk_data((uint8_t)(EINK_HEIGHT - 1u)); eInk_data(0x00u);
    eInk_command(EINK_CMD_DATA_ENTRY);     eInk_data(0x03u);   /* X then Y increment */
    eInk_command(EINK_CMD_RAM_X_RANGE);    eInk_data(0x00u); eInk_data((uint8_t)(EINK_ROW_BYTES - 1u));
    eInk_command(EINK_CMD_RAM_Y_RANGE);    eInk_data(0x00u); eInk_data((uint8_t)(EINK_HEIGHT - 1u));
    eInk_command(EINK_CMD_WRITE_VCOM);     eInk_data(0xA0u);
    eInk_command(EINK_CMD_BORDER);         eInk_data(0x63u);
    eInk_setCursor(0u, 0u);
}

void eInk_setCursor(uint8_t column, uint8_t row)
{
    eInk_command(EINK_CMD_RAM_X_COUNTER);
    eInk_data(column);
    eInk_command(EINK_CMD_RAM_Y_COUNTER);
    eInk_data(row);
}

void eInk_writeRow(const uint8_t row[EINK_ROW_BYTES])
{
    EINK_DC_DATA();
    while (!${SPIFunctions.initHardware}()) {
    }
    EINK_CS_LOW();
    ${SPIFunctions.writeBlock}((void *)row, EINK_ROW_BYTES);
    EINK_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void eInk_fill(uint8_t shade)
{
    uint8_t row[EINK_ROW_BYTES];
    uint8_t y;

    for (y = 0u; y < EINK_ROW_BYTES; y++) {
        row[y] = shade;
    }
    eInk_setCursor(0u, 0u);
    eInk_command(EINK_CMD_WRITE_RAM);
    for (y = 0u; y < EINK_HEIGHT; y++) {
        eInk_writeRow(row);
    }
}

void eInk_update(void)
{
    eInk_command(EINK_CMD_UPDATE_CONTROL);
    eInk_data(0xC7u);                      /* clock, analog, OTP waveform, display */
    eInk_command(EINK_CMD_MASTER_ACTIVATE);
    eInk_wait(3000000UL);                  /* panel refresh takes about a second */
}

void eInk_sleep(void)
{
    eInk_command(EINK_CMD_DEEP_SLEEP);
    eInk_data(0x01u);
}
