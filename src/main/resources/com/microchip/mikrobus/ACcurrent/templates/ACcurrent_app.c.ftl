/* AC Current click driver - ACcurrent.c */
#include <stdbool.h>
#include "ACcurrent.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

/* MCP3201 on SPI configuration "${spi_configuration}" */
static void ACcurrent_Select(bool on)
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
    (void)on; /* select a chip select pin for AC Current click */
</#if>
}

uint16_t ACcurrent_ReadRaw(void)
{
    uint8_t msb;
    uint8_t lsb;

    ${SPIFunctions.initHardware}();
    ACcurrent_Select(true);
    msb = ${SPIFunctions.exchangeByte}(0x00);
    lsb = ${SPIFunctions.exchangeByte}(0x00);
    ACcurrent_Select(false);
    ${SPIFunctions.spiClose}();

    /* 2 sample clocks + null bit, then B11..B0 */
    return (uint16_t)(((uint16_t)(msb & 0x1F) << 7) | (lsb >> 1));
}

uint32_t ACcurrent_GetCurrent_mA(void)
{
    uint32_t sum = 0;
    uint8_t i;

    for (i = 0; i < ACCURRENT_SAMPLES; i++)
    {
        sum += ACcurrent_ReadRaw();
    }
    return (sum / ACCURRENT_SAMPLES) * ACCURRENT_FULL_SCALE_MA / 4095UL;
}
