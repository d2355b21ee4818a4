/* ADC 3 click (MCP3428 16-bit 4-channel delta-sigma ADC) - adc3.h */
#ifndef ADC3_H
#define ADC3_H

#include <stdbool.h>
#include <stdint.h>

#define ADC3_I2C_ADDRESS    0x68   /* Adr0/Adr1 low */

typedef enum
{
    ADC3_CH1 = 0x00,
    ADC3_CH2 = 0x20,
    ADC3_CH3 = 0x40,
    ADC3_CH4 = 0x60
} adc3_channel_t;

typedef enum
{
    SPS240_12B = 0x00,
    SPS60_14B  = 0x04,
    SPS15_16B  = 0x08
} adc3_resolution_t;

typedef enum
{
    PGA_X1 = 0x00,
    PGA_X2 = 0x01,
    PGA_X4 = 0x02,
    PGA_X8 = 0x03
} adc3_gain_t;

void ADC3_Initialize(void);
int16_t ADC3_ReadChannel(adc3_channel_t channel);
int32_t ADC3_ToMicrovolts(adc3_channel_t channel, int16_t code);

#endif /* ADC3_H */
