/* ADC 2 click driver (MCP3551) - ADC2.c */
#include "ADC2.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

#define ADC2_CONVERSION_WAIT   60000UL  /* > 73 ms single conversion */

/* SPI configuration "${spi_configuration}" (mode 0, sample at end) */
static void ADC2_Select(bool on)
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
    (void)on; /* select a chip select pin for ADC 2 click */
</#if>
}

bool ADC2_Read(adc2_result_t *result)
{
    uint8_t rx[3];
    volatile uint32_t wait;
    uint32_t raw;

    /* CS falling edge starts a single conversion */
    ADC2_Select(true);
    ADC2_Select(false);
    for (wait = 0; wait < ADC2_CONVERSION_WAIT; wait++)
    {
    }

    if (!${SPIFunctions.initHardware}())
    {
        return false;
    }
    ADC2_Select(true);
    ${SPIFunctions.readBlock}(rx, sizeof(rx));
    ADC2_Select(false);
    ${SPIFunctions.spiClose}();

    raw = ((uint32_t)rx[0] << 16) | ((uint32_t)rx[1] << 8) | rx[2];
    if (raw == 0xFFFFFFUL)
    {
        return false;   /* RDY still high: conversion not finished */
    }
    result->overflowHigh = (raw & 0x800000UL) != 0;
    result->overflowLow = (raw & 0x400000UL) != 0;
    raw &= 0x3FFFFFUL;
    if (raw & 0x200000UL)
    {
        raw |= 0xFFC00000UL;   /* sign-extend 22-bit two's complement */
    }
    result->value = (int32_t)raw;
    return true;
}

int32_t ADC2_ToMicrovolts(int32_t value)
{
    /* ADC2_VREF_UV / ADC2_FULL_SCALE = 125 / 64 uV per LSB */
    return (value * 125L) / 64L;
}
