/*
 * LightRanger click
 * File: LightRanger_Example.h - example API
 */
#ifndef LIGHTRANGER_EXAMPLE_H
#define LIGHTRANGER_EXAMPLE_H

#include <stdint.h>

/* Reads range data: returns the distance in mm, the last one is kept in LR_lastRange. */
uint8_t LightRanger_Example(void);

extern volatile uint8_t LR_lastRange;

#endif /* LIGHTRANGER_EXAMPLE_H */
