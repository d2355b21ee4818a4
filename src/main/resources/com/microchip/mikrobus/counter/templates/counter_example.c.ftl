/*
 * Counter click example - counter_example.c
 * Initializes the click in 4-byte mode (done once) and returns the current count.
 */
#include <stdint.h>
#include "counter.h"
#include "counter_example.h"

int32_t COUNTER_example(void)
{
    static uint8_t initialized = 0;

    if (!initialized) {
        COUNTER_initialize();
        initialized = 1;
    }
    return COUNTER_readCount();
}
