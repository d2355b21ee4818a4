/*
 * LPG click (MQ-5 liquefied petroleum gas sensor, analog output)
 * File: lpg.h - driver API
 */
#ifndef LPG_H
#define LPG_H

#include <stdint.h>

#define LPG_LOAD_RESISTANCE_OHM  ${loadResistance?trim}UL  /* RL set in MCC */
#define LPG_ADC_MAX              1023UL   /* 10-bit conversion result */

void LPG_Initialize(void);
uint16_t LPG_ReadRaw(void);
uint32_t LPG_ReadSensorResistance(void);        /* Rs in ohms */
uint16_t LPG_ReadRatio(uint32_t r0);            /* Rs/R0 x 100 */

#endif /* LPG_H */
