/* Methane click (MQ-4 methane sensor) - methane.h
 * The sensor's load-resistor voltage is read on the mikroBUS AN pin. */
#ifndef METHANE_H
#define METHANE_H

#include <stdint.h>

/* load resistor RL on the click, in ohms */
#define METHANE_LOAD_RESISTANCE_OHMS  ${rLoad!"5000"}UL
/* full-scale ADC result (10-bit converter) */
#define METHANE_ADC_FULL_SCALE        1023UL

void     METHANE_Initialize(void);
uint16_t METHANE_ReadRaw(void);
/* sensor resistance Rs in ohms; Rs falls as the methane level rises */
uint32_t METHANE_GetSensorResistance(void);

#endif /* METHANE_H */
