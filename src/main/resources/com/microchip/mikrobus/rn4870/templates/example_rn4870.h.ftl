/*
 * RN4870 click example: example_rn4870.h
 */
#ifndef EXAMPLE_RN4870_H
#define EXAMPLE_RN4870_H

#include <stdbool.h>

bool example_rn4870_Initialize(void);
void example_rn4870(void);

#endif /* EXAMPLE_RN4870_H */
