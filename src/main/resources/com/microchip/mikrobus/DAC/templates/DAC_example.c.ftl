/*
 * DAC click example - DAC_example.c
 * Ramps the DAC output up to 5 V, then back down, in 0.5 V increments.
 */
#include <stdint.h>
#include "DAC.h"
#include "DAC_example.h"
#include "${DELAYFunctions.delayHeader}"

void DAC_Example(void)
{
    uint16_t mv;

    DAC_Initialize();
    for (mv = 0; mv <= DAC_EXAMPLE_TOP_MV; mv += DAC_EXAMPLE_STEP_MV) {
        DAC_SetMillivolts(mv);
        ${DELAYFunctions.delayMs}(DAC_EXAMPLE_DWELL_MS);
    }
    for (mv = DAC_EXAMPLE_TOP_MV; mv > 0; mv -= DAC_EXAMPLE_STEP_MV) {
        DAC_SetMillivolts((uint16_t)(mv - DAC_EXAMPLE_STEP_MV));
        ${DELAYFunctions.delayMs}(DAC_EXAMPLE_DWELL_MS);
    }
}
