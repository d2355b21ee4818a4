/* ADC 2 click example - ADC2_example.h */
#ifndef ADC2_EXAMPLE_H
#define ADC2_EXAMPLE_H

#include <stdint.h>

/* Converts the input once; returns the voltage in microvolts */
int32_t ADC2_Example(void);

#endif /* ADC2_EXAMPLE_H */
