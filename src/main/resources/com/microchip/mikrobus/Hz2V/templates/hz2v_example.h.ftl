/*
 * Hz to V click - hz2v_example.h
 */
#ifndef HZ2V_EXAMPLE_H
#define HZ2V_EXAMPLE_H

#include <stdint.h>

#define HZ2V_EXAMPLE_FREQUENCY  5000u   /* sample input frequency in Hz */

/* Drives the click with the sample frequency; returns the expected output in mV. */
uint16_t hz2v_Example(void);

#endif /* HZ2V_EXAMPLE_H */
