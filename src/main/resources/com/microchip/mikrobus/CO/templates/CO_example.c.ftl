/*
 * CO click example - co_example.c
 * Takes one reading: the raw ADC value and the sensor resistance derived from it.
 */
#include <stdint.h>
#include "co.h"
#include "co_example.h"

void CO_Example(co_reading_t *reading)
{
    CO_Initialize();
    reading->raw = CO_ReadRaw();
    reading->resistance = CO_GetSensorResistance();
}
