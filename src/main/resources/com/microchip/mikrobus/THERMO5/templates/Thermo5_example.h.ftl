/*
 * Thermo 5 click example - Thermo5_example.h
 * Reads the internal sensor of the EMC1414 in the extended range.
 */
#ifndef THERMO5_EXAMPLE_H
#define THERMO5_EXAMPLE_H

#include "Thermo5Drivers/Thermo5.h"

void Thermo5_Example(void);

#endif /* THERMO5_EXAMPLE_H */
