/*
 * DIGI POT click example - digipot_example.h
 * Initializes the click with the resistance value configured in MCC.
 */
#ifndef DIGIPOT_EXAMPLE_H
#define DIGIPOT_EXAMPLE_H

#include <stdint.h>

/* returns the resistance read back from the wiper, ohms */
uint32_t DIGIPOT_Example(void);

#endif /* DIGIPOT_EXAMPLE_H */
