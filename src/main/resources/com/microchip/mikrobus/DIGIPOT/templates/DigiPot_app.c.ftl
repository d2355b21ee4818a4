/*
 * DIGI POT click driver - digipot.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdint.h>
#include "digipot.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define DIGIPOT_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define DIGIPOT_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the DigiPot click */
#define DIGIPOT_CS_LOW()   do { } while (0)
#define DIGIPOT_CS_HIGH()  do { } while (0)
</#if>

static uint16_t DIGIPOT_Transfer(uint8_t command, uint16_t data)
{
    uint16_t result;

    ${SPIFunctions.initHardware}();
    DIGIPOT_CS_LOW();
    result = (uint16_t)((${SPIFunctions.exchangeByte}((uint8_t)(command | ((data >> 8) & 0x01))) & 0x01) << 8);
    result |= ${SPIFunctions.exchangeByte}((uint8_t)data);
    DIGIPOT_CS_HIGH();
    ${SPIFunctions.spiClose}();
    return result;
}

void DIGIPOT_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    DIGIPOT_SetResistance(DIGIPOT_INIT_RESISTANCE);
}

void DIGIPOT_SetWiper(uint16_t position)
{
    if (position > DIGIPOT_STEPS) {
        position = DIGIPOT_STEPS;
    }
    DIGIPOT_Transfer(DIGIPOT_WIPER0_WRITE, position);
}

uint16_t DIGIPOT_ReadWiper(void)
{
    return DIGIPOT_Transfer(DIGIPOT_WIPER0_READ, 0x1FF) & 0x01FF;
}

void DIGIPOT_SetResistance(uint32_t ohms)
{
    uint32_t position = 0;

    if (ohms > DIGIPOT_RW_OHM) {
        position = ((ohms - DIGIPOT_RW_OHM) * DIGIPOT_STEPS + DIGIPOT_RAB_OHM / 2) / DIGIPOT_RAB_OHM;
    }
    DIGIPOT_SetWiper((uint16_t)(position > DIGIPOT_STEPS ? DIGIPOT_STEPS : position));
}

uint32_t DIGIPOT_GetResistance(void)
{
    return ((uint32_t)DIGIPOT_ReadWiper() * DIGIPOT_RAB_OHM) / DIGIPOT_STEPS + DIGIPOT_RW_OHM;
}
