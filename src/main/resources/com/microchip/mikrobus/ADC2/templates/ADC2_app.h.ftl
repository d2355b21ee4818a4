/* ADC 2 click (MCP3551 22-bit delta-sigma ADC) - ADC2.h */
#ifndef ADC2_H
#define ADC2_H

#include <stdbool.h>
#include <stdint.h>

#define ADC2_VREF_UV        4096000L   /* 4.096 V onboard reference */
#define ADC2_FULL_SCALE     2097152L   /* 2^21 */

typedef struct
{
    int32_t value;      /* signed 22-bit result */
    bool overflowHigh;
    bool overflowLow;
} adc2_result_t;

bool ADC2_Read(adc2_result_t *result);
int32_t ADC2_ToMicrovolts(int32_t value);

#endif /* ADC2_H */
