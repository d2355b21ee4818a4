/*
 * DIGI POT 5 click driver - MCP4361.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdbool.h>
#include <stdint.h>
#include "DIGIPOT5.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define MCP4361_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define MCP4361_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the DIGIPOT5 click */
#define MCP4361_CS_LOW()   do { } while (0)
#define MCP4361_CS_HIGH()  do { } while (0)
</#if>

#define MCP4361_CMD_WRITE   0x00
#define MCP4361_CMD_READ    0x0C
#define MCP4361_STATUS      0x05
#define MCP4361_STATUS_EEWA 0x0010  /* EEPROM write active */

static const uint8_t volatileWiper[4] = { 0x00, 0x01, 0x06, 0x07 };
static const uint8_t nonVolatileWiper[4] = { 0x02, 0x03, 0x08, 0x09 };

static uint16_t MCP4361_Transfer(uint8_t address, uint8_t command, uint16_t data)
{
    uint16_t result;

    ${SPIFunctions.initHardware}();
    MCP4361_CS_LOW();
    result = (uint16_t)((${SPIFunctions.exchangeByte}((uint8_t)((address << 4) | command | ((data >> 8) & 0x03))) & 0x03) << 8);
    result |= ${SPIFunctions.exchangeByte}((uint8_t)data);
    MCP4361_CS_HIGH();
    ${SPIFunctions.spiClose}();
    return result;
}

void DIGIPOT5_Reset(void)
{
    ${resetPinSettings.setOutputLevelLow}
    ${resetPinSettings.setOutputLevelHigh}
}

void DIGIPOT5_Initialize(void)
{
    ${resetPinSettings.setOutputLevelHigh}
    ${resetPinSettings.setOutput}
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    DIGIPOT5_Reset();
}

void DIGIPOT5_SetWiper(uint8_t channel, uint16_t position, bool save)
{
    channel &= 0x03;
    if (position > DIGIPOT5_STEPS) {
        position = DIGIPOT5_STEPS;
    }
    MCP4361_Transfer(volatileWiper[channel], MCP4361_CMD_WRITE, position);
    if (save) {
        MCP4361_Transfer(nonVolatileWiper[channel], MCP4361_CMD_WRITE, position);
        while (MCP4361_Transfer(MCP4361_STATUS, MCP4361_CMD_READ, 0x3FF) & MCP4361_STATUS_EEWA) {
        }
    }
}

uint16_t DIGIPOT5_ReadWiper(uint8_t channel)
{
    return MCP4361_Transfer(volatileWiper[channel & 0x03], MCP4361_CMD_READ, 0x3FF) & 0x01FF;
}

void DIGIPOT5_SetResistance(uint8_t channel, uint32_t ohms, bool save)
{
    uint32_t position = 0;

    if (ohms > DIGIPOT5_RW_OHM) {
        position = ((ohms - DIGIPOT5_RW_OHM) * DIGIPOT5_STEPS + DIGIPOT5_RAB_OHM / 2) / DIGIPOT5_RAB_OHM;
    }
    DIGIPOT5_SetWiper(channel, (uint16_t)(position > DIGIPOT5_STEPS ? DIGIPOT5_STEPS : position), save);
}
