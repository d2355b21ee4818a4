/*
 * Cap Touch click example - CAPTOUCH_example.h
 * Sets up the click and counts touches of the button.
 */
#ifndef CAPTOUCH_EXAMPLE_H
#define CAPTOUCH_EXAMPLE_H

#include <stdint.h>

/* waits for the next touch and returns the number of touches so far */
uint16_t CAPTOUCH_Example(void);

#endif /* CAPTOUCH_EXAMPLE_H */
