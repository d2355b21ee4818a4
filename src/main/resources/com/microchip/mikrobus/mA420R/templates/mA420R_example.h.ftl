/*
 * 4-20mA R click
 * File: mA420R_example.h - example API
 */
#ifndef MA420R_EXAMPLE_H
#define MA420R_EXAMPLE_H

#include <stdint.h>

/* Reads the current loop; returns the current in uA. */
uint16_t MA420R_Example(void);

#endif /* MA420R_EXAMPLE_H */
