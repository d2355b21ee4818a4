/*
 * HDC1000 click - hdc1000_example.h
 */
#ifndef HDC1000_EXAMPLE_H
#define HDC1000_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

/* Reads temperature (0.1 degC) and relative humidity (0.1 %RH); false if no sensor answers. */
bool HDC1000_Example(int16_t *temperature, uint16_t *humidity);

#endif /* HDC1000_EXAMPLE_H */
