/*
 * Skywire click example: SKYWIRE_example.h
 */
#ifndef SKYWIRE_EXAMPLE_H
#define SKYWIRE_EXAMPLE_H

#include <stdbool.h>

bool SKYWIRE_example_Initialize(void);
bool SKYWIRE_example(void);

#endif /* SKYWIRE_EXAMPLE_H */
