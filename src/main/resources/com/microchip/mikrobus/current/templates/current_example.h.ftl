/*
 * Current click example - current_example.h
 * Measures the current flowing through the click's shunt.
 */
#ifndef CURRENT_EXAMPLE_H
#define CURRENT_EXAMPLE_H

#include <stdint.h>

/* averaged current, in milliamperes */
uint32_t CURRENT_Example(void);

#endif /* CURRENT_EXAMPLE_H */
