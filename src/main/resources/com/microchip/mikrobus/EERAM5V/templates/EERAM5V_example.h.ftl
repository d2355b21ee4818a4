/*
 * EERAM 5V click - EERAM5V_example.h
 * Sets up the EERAM and checks SRAM, store and recall.
 */
#ifndef EERAM5V_EXAMPLE_H
#define EERAM5V_EXAMPLE_H

#include <stdbool.h>

/* Returns true when every step of the example succeeded. */
bool EERAM5V_Example(void);

#endif /* EERAM5V_EXAMPLE_H */
