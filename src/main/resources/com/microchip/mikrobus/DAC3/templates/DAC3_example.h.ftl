/*
 * DAC 3 click example - DAC3_example.h
 * Basic way of controlling the DAC: steps the output through its range.
 */
#ifndef DAC3_EXAMPLE_H
#define DAC3_EXAMPLE_H

#include <stdint.h>

/* each call moves the output one step (1/16 of full scale) and returns the value set */
uint16_t DAC3_Example(void);

#endif /* DAC3_EXAMPLE_H */
