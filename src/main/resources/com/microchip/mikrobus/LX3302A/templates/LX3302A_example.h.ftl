/*
 * LX3302A click
 * File: LX3302A_example.h - example API
 */
#ifndef LX3302A_EXAMPLE_H
#define LX3302A_EXAMPLE_H

#include <stdint.h>

/* Reads the sensor position; the last results are kept below. */
void LX3302A_Example(void);

extern volatile uint8_t LX3302A_analogPosition;   /* % of travel from the analog output */
extern volatile uint16_t LX3302A_pwmDuty;         /* permille from the PWM output */

#endif /* LX3302A_EXAMPLE_H */
