/* ADC 3 click example: read the conversion result of ${inputSelect} - adc3_example.c */
#include "adc3_example.h"
#include "adc3.h"

#define ADC3_EXAMPLE_CHANNEL   ADC3_${inputSelect}

int32_t ADC3_Example(void)
{
    int16_t code;

    ADC3_Initialize();
    code = ADC3_ReadChannel(ADC3_EXAMPLE_CHANNEL);
    return ADC3_ToMicrovolts(ADC3_EXAMPLE_CHANNEL, code);
}
