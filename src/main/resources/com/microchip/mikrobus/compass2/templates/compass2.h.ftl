/* Compass 2 click (AK8963 3-axis magnetometer) driver - compass2.h */
#ifndef COMPASS2_H
#define COMPASS2_H

#include <stdint.h>
#include <stdbool.h>

typedef struct {
    int16_t x;
    int16_t y;
    int16_t z;
} compass2_axes_t;

bool COMPASS2_Initialize(void);
bool COMPASS2_ReadAxes(compass2_axes_t *axes);

#endif
