/*
 * GSR click - GSR_example.c
 * This example demonstrates how to set up the GSR Click.
 */
#include <stdbool.h>
#include "GSR_driver.h"
#include "GSR_example.h"

uint8_t GSR_Example(void)
{
    static bool initialized = false;
    static uint16_t baseline;
    uint16_t level;

    if (!initialized) {
        GSR_Initialize();
        baseline = GSR_ReadAverage(64);   /* resting value with the electrodes on */
        initialized = true;
    }
    level = GSR_ReadAverage(16);

    /* a lower ADC reading means a higher skin conductance */
    if (level + 400u < baseline) {
        return 3;
    }
    if (level + 200u < baseline) {
        return 2;
    }
    if (level + 50u < baseline) {
        return 1;
    }
    return 0;
}
