/*
 * EMG click - EMG_driver.c
 * ADC channel ${adc_channel} through ${ANOUTFunctions.getConversion}(); the envelope is the
 * distance of each sample from the rest level, low-pass filtered (1/16).
 */
#include "EMG_driver.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

static uint16_t emgBaseline = 0u;
static uint32_t emgFiltered = 0u;            /* envelope << 4 */

void EMG_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
    emgFiltered = 0u;
    emgBaseline = EMG_ReadRaw();
}

uint16_t EMG_ReadRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint16_t EMG_Calibrate(uint8_t samples)
{
    uint32_t sum = 0u;
    uint8_t i;

    if (samples == 0u) {
        samples = 1u;
    }
    for (i = 0u; i < samples; i++) {
        sum += EMG_ReadRaw();
    }
    emgBaseline = (uint16_t)(sum / samples);
    emgFiltered = 0u;
    return emgBaseline;
}

uint16_t EMG_Envelope(void)
{
    uint16_t sample = EMG_ReadRaw();
    uint16_t deviation = (sample > emgBaseline) ? (uint16_t)(sample - emgBaseline)
                                                : (uint16_t)(emgBaseline - sample);

    emgFiltered = emgFiltered - (emgFiltered >> 4) + deviation;
    return (uint16_t)(emgFiltered >> 4);
}
