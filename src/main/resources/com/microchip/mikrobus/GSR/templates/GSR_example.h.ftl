/*
 * GSR click - GSR_example.h
 */
#ifndef GSR_EXAMPLE_H
#define GSR_EXAMPLE_H

#include <stdint.h>

/* Level derived from the skin response: 0 = relaxed ... 3 = highly aroused */
uint8_t GSR_Example(void);

#endif /* GSR_EXAMPLE_H */
