/* Noise click - noise_example.h */
#ifndef NOISE_EXAMPLE_H
#define NOISE_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

extern volatile bool     noise_detected;  /* current INT state */
extern volatile uint16_t noise_events;    /* rising edges seen */

/* call from the main loop (NOISE_Initialize runs from the system initializer) */
void NOISE_Example(void);

#endif /* NOISE_EXAMPLE_H */
