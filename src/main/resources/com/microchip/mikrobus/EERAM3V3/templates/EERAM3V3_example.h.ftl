/*
 * EERAM 3.3V click - EERAM3V3_example.h
 * Sets up the EERAM and checks SRAM, store and recall.
 */
#ifndef EERAM3V3_EXAMPLE_H
#define EERAM3V3_EXAMPLE_H

#include <stdbool.h>

/* Returns true when every step of the example succeeded. */
bool EERAM3V3_Example(void);

#endif /* EERAM3V3_EXAMPLE_H */
