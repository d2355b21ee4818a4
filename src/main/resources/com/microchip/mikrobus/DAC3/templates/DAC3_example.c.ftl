/*
 * DAC 3 click example - DAC3_example.c
 * Steps the output through its range: 0, 1/16, 2/16 ... 15/16 of full scale, then wraps.
 */
#include <stdint.h>
#include "DAC3.h"
#include "DAC3_example.h"

uint16_t DAC3_Example(void)
{
    static uint8_t initialized = 0;
    static uint16_t value = 0;
    uint16_t set;

    if (!initialized) {
        DAC3_Initialize();
        initialized = 1;
    }
    set = value;
    DAC3_SetValue(set);
    value = (value >= 0x0F00) ? 0 : (uint16_t)(value + 0x0100);
    return set;
}
