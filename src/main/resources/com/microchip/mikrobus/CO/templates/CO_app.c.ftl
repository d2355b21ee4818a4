/*
 * CO click driver - co.c
 * Analog output read on ADC channel ${adc_channel}.
 */
#include <stdint.h>
#include "co.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void CO_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
}

uint16_t CO_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint32_t CO_GetSensorResistance(void)
{
    uint32_t raw = CO_ReadRaw();

    if (raw == 0) {
        return 0xFFFFFFFFUL;
    }
    if (raw > CO_ADC_MAX) {
        raw = CO_ADC_MAX;
    }
    /* Vout = Vc * RL / (Rs + RL)  =>  Rs = RL * (Vc - Vout) / Vout */
    return (CO_LOAD_RESISTANCE_OHM * (CO_ADC_MAX - raw)) / raw;
}

uint32_t CO_GetRatio(uint32_t r0Ohm)
{
    uint32_t rs = CO_GetSensorResistance();

    if (r0Ohm == 0 || rs == 0xFFFFFFFFUL) {
        return 0xFFFFFFFFUL;
    }
    return (rs / r0Ohm) * 1000UL + ((rs % r0Ohm) * 1000UL) / r0Ohm;
}
