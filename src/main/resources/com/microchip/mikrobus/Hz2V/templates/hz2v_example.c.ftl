/*
 * Hz to V click - hz2v_example.c
 * This example shows how to use the click with a sample output frequency value.
 * hz2v_Initialize() runs with the system initialisation.
 */
#include "hz2v.h"
#include "hz2v_example.h"

uint16_t hz2v_Example(void)
{
    uint16_t hz = hz2v_SetFrequency(HZ2V_EXAMPLE_FREQUENCY);

    hz2v_Enable(true);
    /* about 1.65 V at 5 kHz; the period is rounded to whole timer counts */
    return (uint16_t)(((uint32_t)hz * HZ2V_FULL_SCALE_MV) / HZ2V_FULL_SCALE_HZ);
}
