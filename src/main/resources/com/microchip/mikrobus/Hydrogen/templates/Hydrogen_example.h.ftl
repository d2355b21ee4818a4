/*
 * Hydrogen click - hydrogen_example.h
 */
#ifndef HYDROGEN_EXAMPLE_H
#define HYDROGEN_EXAMPLE_H

#include <stdint.h>

/* Returns the sensor resistance in ohms; *ratio gets Rs/R0 x 100. */
uint32_t Hydrogen_Example(uint16_t *ratio);

#endif /* HYDROGEN_EXAMPLE_H */
