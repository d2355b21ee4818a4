/*
 * Counter click example - counter_example.h
 * Initializes the click in 4-byte mode and reads the current count.
 */
#ifndef COUNTER_EXAMPLE_H
#define COUNTER_EXAMPLE_H

#include <stdint.h>

int32_t COUNTER_example(void);

#endif /* COUNTER_EXAMPLE_H */
