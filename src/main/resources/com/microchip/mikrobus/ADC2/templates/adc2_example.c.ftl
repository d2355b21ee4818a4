/* ADC 2 click example: a basic single conversion - ADC2_example.c */
#include "ADC2_example.h"
#include "ADC2.h"

int32_t ADC2_Example(void)
{
    adc2_result_t result;

    while (!ADC2_Read(&result))
    {
    }
    if (result.overflowHigh || result.overflowLow)
    {
        return result.overflowHigh ? ADC2_VREF_UV : -ADC2_VREF_UV;
    }
    return ADC2_ToMicrovolts(result.value);
}
