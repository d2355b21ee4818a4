/* MIC33153 click - MIC33153_example.c
 * Output voltage is swept between 0.8 V and 3.5 V.
 * MIC33153_Initialize() runs from the system initializer. */
#include <stdbool.h>
#include "MIC33153_example.h"
#include "MIC33153.h"

volatile uint16_t mic33153_vout_raw;

void MIC33153_Example(void)
{
    static uint16_t mv = MIC33153_VOUT_MIN_MV;
    static bool rising = true;
    volatile uint16_t settle;

    MIC33153_SetVoutMillivolts(mv);
    MIC33153_Enable(true);
    for (settle = 0U; settle < 30000U; settle++)
    {
        /* let the output settle */
    }
    mic33153_vout_raw = MIC33153_ReadVoutRaw();

    if (rising)
    {
        mv += MIC33153_SWEEP_STEP_MV;
        rising = (mv < MIC33153_VOUT_MAX_MV);
    }
    else
    {
        mv -= MIC33153_SWEEP_STEP_MV;
        rising = (mv <= MIC33153_VOUT_MIN_MV);
    }
}
