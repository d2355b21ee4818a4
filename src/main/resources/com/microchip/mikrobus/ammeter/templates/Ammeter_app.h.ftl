/* Ammeter click (MCP3201 12-bit ADC on a current sense amplifier) - ammeter.h */
#ifndef AMMETER_H
#define AMMETER_H

#include <stdint.h>

#define AMMETER_VREF_MV       2048UL   /* ADC reference */
#define AMMETER_MA_PER_MV     1UL      /* sense stage: 1 mV per mA */
#define AMMETER_SAMPLES       8

uint16_t AMMETER_ReadRaw(void);
uint32_t AMMETER_GetCurrent_mA(void);

#endif /* AMMETER_H */
