/*
 * CO click driver - co.h
 * MQ-7 carbon monoxide sensor: its tin dioxide layer resistance Rs falls as the CO
 * concentration rises; the click outputs the voltage across the load resistor RL.
 */
#ifndef CO_H
#define CO_H

#include <stdint.h>

/* load resistance RL set in MCC, in ohms */
#define CO_LOAD_RESISTANCE_OHM  ${loadResistance}UL
/* full scale of the ADC result (10-bit) */
#define CO_ADC_MAX              1023UL

void     CO_Initialize(void);
uint16_t CO_ReadRaw(void);
/* sensor resistance Rs in ohms; 0xFFFFFFFF when the output reads 0 */
uint32_t CO_GetSensorResistance(void);
/* Rs / R0 in 1/1000 units, R0 = sensor resistance at 100 ppm CO in clean conditions */
uint32_t CO_GetRatio(uint32_t r0Ohm);

#endif /* CO_H */
