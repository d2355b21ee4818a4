/* Proximity 2 click - Proximity2_example.h */
#ifndef PROXIMITY2_EXAMPLE_H
#define PROXIMITY2_EXAMPLE_H

#include <stdint.h>

extern volatile uint16_t proximity2_light;      /* ALS count */
extern volatile uint8_t  proximity2_distance;   /* proximity count, higher = closer */

/* call from the main loop (Proximity2_Initialize runs from the system initializer) */
void Proximity2_Example(void);

#endif /* PROXIMITY2_EXAMPLE_H */
