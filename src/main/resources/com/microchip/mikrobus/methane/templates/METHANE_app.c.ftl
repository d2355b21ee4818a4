/* Methane click (MQ-4 methane sensor) - methane.c */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "methane.h"
#include "${ANOUTFunctions.adcheader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

void METHANE_Initialize(void)
{
    /* MQ-4 output on AN, ADC channel ${adc_channel} */
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
}

uint16_t METHANE_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

/* Vout is taken across RL: Rs = RL * (Vfull - Vout) / Vout */
uint32_t METHANE_GetSensorResistance(void)
{
    uint32_t raw = METHANE_ReadRaw();

    if (raw == 0U)
    {
        return UINT32_MAX;   /* no gas current: open circuit */
    }
    return (METHANE_LOAD_RESISTANCE_OHMS * (METHANE_ADC_FULL_SCALE - raw)) / raw;
}
