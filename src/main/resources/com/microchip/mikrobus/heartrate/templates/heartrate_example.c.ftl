/*
 * Heart rate click - heartrate_example.c
 * Obtains a bpm reading from the MAX30100.
 * Required settings: HR_ONLY mode, 100 SPS, 1600 us pulse width, IR and RED LED currents 50.0 mA.
<#if modeSelect != "HR_ONLY" || srSelect != "SR100" || pwSelect != "PW1600" || irSelect != "I50" || redSelect != "I50">
 * NOTE: the current settings (${modeSelect}, ${srSelect}, ${pwSelect}, IR ${irSelect}, RED ${redSelect}) differ from these.
</#if>
 */
#include <stdbool.h>
#include "heartrate.h"
#include "heartrate_example.h"

uint16_t HeartRate_Example(void)
{
    static bool ready = false;
    uint16_t ir, red;

    if (!ready) {
        ready = HeartRate_Initialize();
        if (!ready) {
            return 0;
        }
    }
    while (HeartRate_ReadSample(&ir, &red)) {
        (void)red;
        HeartRate_ProcessSample(ir);
    }
    return HeartRate_GetBpm();
}
