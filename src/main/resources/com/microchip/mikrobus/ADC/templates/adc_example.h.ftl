/* ADC click example - adc_click_example.h */
#ifndef ADC_CLICK_EXAMPLE_H
#define ADC_CLICK_EXAMPLE_H

#include <stdint.h>

uint16_t ADC_CLICK_Example(void);

#endif
