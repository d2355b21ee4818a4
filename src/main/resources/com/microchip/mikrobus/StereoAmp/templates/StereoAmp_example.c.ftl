/*
 * StereoAmp click example: StereoAmp_example.c
 * Sets the volume on the amp: both amplifiers on input 1, volume stepped up to 20 of 31.
 */
#include <stdint.h>
#include "StereoAmp.h"
#include "StereoAmp_example.h"

#define EXAMPLE_VOLUME 20u

bool StereoAmp_example(void)
{
    uint8_t v;

    StereoAmp_Initialize();
    StereoAmp_SetVolume(STEREOAMP_BOTH, 0, 0);
    StereoAmp_PowerOn(STEREOAMP_BOTH, STEREOAMP_INPUT_1);
    for (v = 0; v <= EXAMPLE_VOLUME; v++) {             /* ramp to avoid a pop */
        StereoAmp_SetVolume(STEREOAMP_BOTH, v, 0);
    }
    if (StereoAmp_FaultLeft() || StereoAmp_FaultRight()) {
        StereoAmp_PowerOff(STEREOAMP_BOTH);
        return false;
    }
    return true;
}
