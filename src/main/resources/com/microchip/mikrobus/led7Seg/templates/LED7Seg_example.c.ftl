/*
 * 7seg click - LED7Seg_example.c
 * This example counts to 99.
 */
#include <stdint.h>
#include "${DELAYFunctions.delayHeader}"
#include "LED7Seg.h"
#include "LED7Seg_example.h"

void LED7Seg_Example(void)
{
    uint8_t count;

    LED7Seg_Initialize();
    for (count = 0; count <= 99; count++) {
        LED7Seg_ShowNumber(count);
        ${DELAYFunctions.delayMs}(LED7SEG_EXAMPLE_STEP_MS);
    }
}
