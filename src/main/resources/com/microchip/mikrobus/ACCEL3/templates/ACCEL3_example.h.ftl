/* Accel 3 click example - ACCEL3_example.h */
#ifndef ACCEL3_EXAMPLE_H
#define ACCEL3_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

/* Reads one X/Y/Z sample in mg; returns false if the sensor is not found */
bool ACCEL3_Example(int32_t *x_mg, int32_t *y_mg, int32_t *z_mg);

#endif /* ACCEL3_EXAMPLE_H */
