<#assign pinOk = !analogPinSettings.setAnalog?starts_with("/*")>
/*
 * Hydrogen click - hydrogen.c
 * The MQ-8 output is read on ADC channel ${adc_channel}.
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${ANOUTFunctions.adcheader}"
#include "hydrogen.h"

static uint32_t hydrogenR0 = 1;

void Hydrogen_Initialize(void)
{
<#if pinOk>
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
<#else>
    /* no analog pin selected for Hydrogen click */
</#if>
    hydrogenR0 = 1;
}

uint16_t Hydrogen_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint32_t Hydrogen_GetSensorResistance(void)
{
    uint32_t adc = Hydrogen_ReadRaw();
    if (adc == 0) {
        adc = 1;
    }
    /* Vout = Vc * RL / (Rs + RL)  =>  Rs = RL * (max - adc) / adc */
    return (HYDROGEN_LOAD_RESISTANCE * (HYDROGEN_ADC_MAX - adc)) / adc;
}

void Hydrogen_Calibrate(void)
{
    uint32_t sum = 0;
    uint8_t i;
    for (i = 0; i < 16; i++) {
        sum += Hydrogen_GetSensorResistance();
    }
    hydrogenR0 = (sum / 16) / HYDROGEN_CLEAN_AIR_RATIO;
    if (hydrogenR0 == 0) {
        hydrogenR0 = 1;
    }
}

uint16_t Hydrogen_GetRatio(void)
{
    uint32_t ratio = (Hydrogen_GetSensorResistance() * 100UL) / hydrogenR0;
    return ratio > 0xFFFFUL ? 0xFFFF : (uint16_t)ratio;
}
