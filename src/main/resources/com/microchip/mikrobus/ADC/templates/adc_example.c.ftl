/* ADC click example: reads the conversion of channel 0 (set Channel 0 to Single-Input and feed CH0) - adc_click_example.c */
#include "adc_click_example.h"
#include "adc_click.h"

uint16_t ADC_CLICK_Example(void)
{
    ADC_CLICK_Initialize();
    return ADC_CLICK_ReadChannel(0);
}
