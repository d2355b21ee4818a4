/* Air quality click driver - airquality.c */
#include "airquality.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void AirQuality_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
}

uint16_t AirQuality_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint16_t AirQuality_ReadMillivolts(void)
{
    uint32_t raw = AirQuality_ReadRaw();

    return (uint16_t)((raw * AIRQUALITY_VREF_MV) / AIRQUALITY_ADC_RANGE);
}
