/* Ozone click - Ozone_example.h */
#ifndef OZONE_EXAMPLE_H
#define OZONE_EXAMPLE_H

#include <stdint.h>

extern volatile uint16_t ozone_raw;   /* last ADC result */
extern volatile uint16_t ozone_mv;    /* same, in millivolts */

/* call from the main loop (Ozone_Initialize runs from the system initializer) */
void Ozone_Example(void);

#endif /* OZONE_EXAMPLE_H */
