/* AC Current click (MCP3201 12-bit ADC + MCP607 rectifier) - ACcurrent.h */
#ifndef ACCURRENT_H
#define ACCURRENT_H

#include <stdint.h>

#define ACCURRENT_FULL_SCALE_MA   30000UL   /* 30 A probe range */
#define ACCURRENT_SAMPLES         16

uint16_t ACcurrent_ReadRaw(void);
uint32_t ACcurrent_GetCurrent_mA(void);

#endif /* ACCURRENT_H */
