/*
 * Cap Extend 3 click example - CAPEXTEND3_example.c
 * Sets up the click, then waits for the set of touched sensors to change.
 */
#include <stdint.h>
#include "CAPEXTEND3_driver.h"
#include "CAPEXTEND3_example.h"

uint8_t CAPEXTEND3_Example(void)
{
    static uint8_t initialized = 0;
    static uint8_t lastMask = 0;
    uint8_t mask;

    if (!initialized) {
        CAPEXTEND3_Initialize();
        lastMask = CAPEXTEND3_GetTouchMask();
        initialized = 1;
    }
    do {
        mask = CAPEXTEND3_GetTouchMask();
    } while (mask == lastMask);
    lastMask = mask;
    return mask;
}
