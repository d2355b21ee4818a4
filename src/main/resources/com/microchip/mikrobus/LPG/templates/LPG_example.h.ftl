/*
 * LPG click
 * File: lpg_example.h - example API
 */
#ifndef LPG_EXAMPLE_H
#define LPG_EXAMPLE_H

#include <stdint.h>

/* Obtains a reading: returns the raw ADC value; Rs and Rs/R0 are kept below. */
uint16_t LPG_Example(void);

extern volatile uint32_t LPG_sensorResistance;
extern volatile uint16_t LPG_ratio;

#endif /* LPG_EXAMPLE_H */
