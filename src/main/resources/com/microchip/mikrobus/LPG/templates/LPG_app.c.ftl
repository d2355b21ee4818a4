/*
 * LPG click (MQ-5 liquefied petroleum gas sensor, analog output)
 * File: lpg.c - reads the sensor voltage on the AN pin
 */
#include "lpg.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void LPG_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
}

uint16_t LPG_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint32_t LPG_ReadSensorResistance(void)
{
    /* Vout = Vc * RL / (Rs + RL)  =>  Rs = RL * (ADCmax - adc) / adc */
    uint32_t adc = LPG_ReadRaw();

    if (adc == 0u)
    {
        adc = 1u;
    }
    return (LPG_LOAD_RESISTANCE_OHM * (LPG_ADC_MAX - adc)) / adc;
}

uint16_t LPG_ReadRatio(uint32_t r0)
{
    if (r0 == 0u)
    {
        return 0;
    }
    return (uint16_t)((LPG_ReadSensorResistance() * 100UL) / r0);
}
