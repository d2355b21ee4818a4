/*
 * Cap Extend 3 click example - CAPEXTEND3_example.h
 * Sets up the click and tracks which sensors are being touched.
 */
#ifndef CAPEXTEND3_EXAMPLE_H
#define CAPEXTEND3_EXAMPLE_H

#include <stdint.h>

/* returns the touch mask whenever it changes (bit n = TOUCHn) */
uint8_t CAPEXTEND3_Example(void);

#endif /* CAPEXTEND3_EXAMPLE_H */
