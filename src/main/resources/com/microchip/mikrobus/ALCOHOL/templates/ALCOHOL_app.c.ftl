/* Alcohol click driver - alcohol.c */
#include "alcohol.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void ALCOHOL_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
}

uint16_t ALCOHOL_ReadRaw(void)
{
    /* MQ-3 output rises with the alcohol concentration */
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

bool ALCOHOL_IsDetected(void)
{
    return ALCOHOL_ReadRaw() > ALCOHOL_DETECT_THRESHOLD;
}
