/* Alcohol click example - ALCOHOL_example.h */
#ifndef ALCOHOL_EXAMPLE_H
#define ALCOHOL_EXAMPLE_H

#include <stdint.h>

/* Returns an averaged raw sensor reading */
uint16_t ALCOHOL_Example(void);

#endif /* ALCOHOL_EXAMPLE_H */
