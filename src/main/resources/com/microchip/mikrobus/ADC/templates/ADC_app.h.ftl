/* ADC click (MCP3204 4-channel 12-bit ADC) driver - adc_click.h */
#ifndef ADC_CLICK_H
#define ADC_CLICK_H

#include <stdint.h>

/* Channel modes as set in MCC: single-ended (1) or differential (0) */
#define ADC_CLICK_CH0_SINGLE ${(ch0ModeSelect == "SINGLE")?then(1, 0)}
#define ADC_CLICK_CH1_SINGLE ${(ch1ModeSelect == "SINGLE")?then(1, 0)}
#define ADC_CLICK_CH2_SINGLE ${(ch2ModeSelect == "SINGLE")?then(1, 0)}
#define ADC_CLICK_CH3_SINGLE ${(ch3ModeSelect == "SINGLE")?then(1, 0)}

void ADC_CLICK_Initialize(void);
/* Returns the 12-bit conversion of a channel (0..3) in its configured mode */
uint16_t ADC_CLICK_ReadChannel(uint8_t channel);

#endif
