/* ADC 3 click example - adc3_example.h */
#ifndef ADC3_EXAMPLE_H
#define ADC3_EXAMPLE_H

#include <stdint.h>

/* Reads the input channel selected in MCC; returns microvolts */
int32_t ADC3_Example(void);

#endif /* ADC3_EXAMPLE_H */
