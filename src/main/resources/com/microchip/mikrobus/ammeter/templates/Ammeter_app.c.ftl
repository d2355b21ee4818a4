/* Ammeter click driver - ammeter.c */
#include <stdbool.h>
#include "ammeter.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

/* MCP3201 on SPI configuration "${spi_configuration}" */
static void AMMETER_Select(bool on)
{
<#if spiSSPinSettings??>
    if (on)
    {
        ${spiSSPinSettings.setOutputLevelLow}
    }
    else
    {
        ${spiSSPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)on; /* select a chip select pin for Ammeter click */
</#if>
}

uint16_t AMMETER_ReadRaw(void)
{
    uint8_t rx[2];

    ${SPIFunctions.initHardware}();
    AMMETER_Select(true);
    ${SPIFunctions.readBlock}(rx, sizeof(rx));
    AMMETER_Select(false);
    ${SPIFunctions.spiClose}();

    return (uint16_t)(((uint16_t)(rx[0] & 0x1F) << 7) | (rx[1] >> 1));
}

uint32_t AMMETER_GetCurrent_mA(void)
{
    uint32_t sum = 0;
    uint8_t i;

    for (i = 0; i < AMMETER_SAMPLES; i++)
    {
        sum += AMMETER_ReadRaw();
    }
    sum /= AMMETER_SAMPLES;
    return sum * AMMETER_VREF_MV / 4096UL * AMMETER_MA_PER_MV;
}
