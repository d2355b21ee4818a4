/* Altitude click example - altitude_example.h */
#ifndef ALTITUDE_EXAMPLE_H
#define ALTITUDE_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

/* Takes one reading: altitude in cm and temperature in 1/100 degC */
bool ALTITUDE_Example(int32_t *altitude_cm, int16_t *temperature_cC);

#endif /* ALTITUDE_EXAMPLE_H */
