/*
 * 4-20mA T click example - TX420mA_example.c
 * Ramps the loop current from 4mA to 20mA and back again.
 */
#include "TX420mA_example.h"
#include "${DELAYFunctions.delayHeader}"

void TX420mA_Example(void)
{
    uint16_t current;

    for (current = 4000; current < 20000; current += 250) {
        TX420mA_SetCurrent(current);
        ${DELAYFunctions.delayMs}(50);
    }
    for (current = 20000; current > 4000; current -= 250) {
        TX420mA_SetCurrent(current);
        ${DELAYFunctions.delayMs}(50);
    }
}
