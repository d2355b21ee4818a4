/* MIC24045 click - MIC24045_example.c
 * Output voltage is swept between 1.98 V and 3.42 V (30 mV steps). */
#include <stdbool.h>
#include <stdint.h>
#include "MIC24045_example.h"
#include "MIC24045.h"

void MIC24045_Example(void)
{
    static bool started = false;
    static uint16_t mv = MIC24045_SWEEP_LOW_MV;
    static bool rising = true;
    volatile uint16_t settle;

    if (!started)
    {
        MIC24045_Initialize();
        MIC24045_SetVoutMillivolts(mv);
        MIC24045_Enable(true);
        started = true;
    }

    MIC24045_SetVoutMillivolts(mv);
    if (rising)
    {
        mv += MIC24045_SWEEP_STEP_MV;
        rising = (mv < MIC24045_SWEEP_HIGH_MV);
    }
    else
    {
        mv -= MIC24045_SWEEP_STEP_MV;
        rising = (mv <= MIC24045_SWEEP_LOW_MV);
    }

    for (settle = 0U; settle < 30000U; settle++)
    {
        /* let the output settle before the next step */
    }
}
