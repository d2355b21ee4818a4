/* Methane click - methane_example.h */
#ifndef METHANE_EXAMPLE_H
#define METHANE_EXAMPLE_H

#include <stdint.h>

extern volatile uint16_t methane_raw;      /* last ADC reading */
extern volatile uint32_t methane_rs_ohms;  /* last sensor resistance */

/* call from the main loop: takes one reading of the sensor */
void METHANE_Example(void);

#endif /* METHANE_EXAMPLE_H */
