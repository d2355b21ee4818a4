/*
 * VOLTMETER click - MCP3201 12-bit ADC driver - MCP3201.c
 * SPI configuration: ${spi_configuration}
 */
#include "MCP3201.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

uint16_t MCP3201_Read(void)
{
    uint8_t frame[2];

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
    ${SPIFunctions.readBlock}(frame, sizeof(frame));
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();

    /* 2 sample clocks, null bit, B11..B0, then B1 repeated: drop them */
    return (uint16_t)((((uint16_t)(frame[0] & 0x1F)) << 7) | (frame[1] >> 1));
}

uint16_t MCP3201_ReadAverage(uint8_t samples)
{
    uint32_t sum = 0;
    uint8_t i;

    if (samples == 0) {
        samples = 1;
    }
    for (i = 0; i < samples; i++) {
        sum += MCP3201_Read();
    }
    return (uint16_t)(sum / samples);
}
