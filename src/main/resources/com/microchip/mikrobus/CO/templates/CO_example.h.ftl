/*
 * CO click example - co_example.h
 * Basic way of obtaining a reading from the MQ-7 sensor.
 */
#ifndef CO_EXAMPLE_H
#define CO_EXAMPLE_H

#include <stdint.h>

typedef struct {
    uint16_t raw;          /* ADC result */
    uint32_t resistance;   /* sensor resistance Rs, ohms */
} co_reading_t;

void CO_Example(co_reading_t *reading);

#endif /* CO_EXAMPLE_H */
