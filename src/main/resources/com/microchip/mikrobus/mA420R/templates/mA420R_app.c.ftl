/*
 * 4-20mA R click (INA196 shunt monitor + MCP3201 12-bit ADC, SPI)
 * File: mA420R_driver.c - reads the MCP3201 over SPI (configuration ${spi_configuration}: mode 0)
 */
#include <stdbool.h>
#include "mA420R_driver.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static uint16_t adc4mA = MA420R_ADC_AT_4MA;
static uint16_t adc20mA = MA420R_ADC_AT_20MA;

static void MA420R_Select(bool on)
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
    (void)on;   /* no chip select pin chosen for the MCP3201 */
</#if>
}

void MA420R_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    MA420R_Select(false);
}

uint16_t MA420R_ReadADC(void)
{
    uint8_t data[2];

    if (!${SPIFunctions.initHardware}())
    {
        return 0;
    }
    MA420R_Select(true);
    data[0] = ${SPIFunctions.exchangeByte}(0x00);
    data[1] = ${SPIFunctions.exchangeByte}(0x00);
    MA420R_Select(false);
    ${SPIFunctions.spiClose}();

    /* two sample clocks, null bit, then B11..B0 MSB first */
    return (uint16_t)(((uint16_t)(data[0] & 0x1Fu) << 7) | (data[1] >> 1));
}

uint16_t MA420R_ReadAverageADC(uint8_t samples)
{
    uint32_t sum = 0;
    uint8_t i;

    if (samples == 0u)
    {
        samples = 1u;
    }
    for (i = 0; i < samples; i++)
    {
        sum += MA420R_ReadADC();
    }
    return (uint16_t)(sum / samples);
}

void MA420R_Calibrate(uint16_t adcAt4mA, uint16_t adcAt20mA)
{
    if (adcAt20mA > adcAt4mA)
    {
        adc4mA = adcAt4mA;
        adc20mA = adcAt20mA;
    }
}

uint16_t MA420R_ReadCurrent_uA(void)
{
    uint16_t adc = MA420R_ReadAverageADC(8);

    if (adc < adc4mA / 2u)
    {
        return 0;               /* open loop */
    }
    if (adc <= adc4mA)
    {
        return 4000u;
    }
    return (uint16_t)(4000u + ((uint32_t)(adc - adc4mA) * 16000u) / (adc20mA - adc4mA));
}
