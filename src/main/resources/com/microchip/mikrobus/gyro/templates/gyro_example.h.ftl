/*
 * Gyro click - gyro_example.h
 */
#ifndef GYRO_EXAMPLE_H
#define GYRO_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

typedef struct {
    int32_t x_mdps;
    int32_t y_mdps;
    int32_t z_mdps;
    int8_t  temperature;
} gyro_reading_t;

/* Takes one reading; false while the sensor is missing or has no new data. */
bool Gyro_Example(gyro_reading_t *reading);

#endif /* GYRO_EXAMPLE_H */
