/*
 * 4-20mA R click
 * File: mA420R_example.c - a basic way of using the click: measures the loop current
 */
#include <stdbool.h>
#include "mA420R_example.h"
#include "mA420R_driver.h"

uint16_t MA420R_Example(void)
{
    static bool initialized = false;
    uint16_t current;

    if (!initialized)
    {
        MA420R_Initialize();
        MA420R_Calibrate(MA420R_ADC_AT_4MA, MA420R_ADC_AT_20MA);
        initialized = true;
    }
    current = MA420R_ReadCurrent_uA();
    if (current > 20500u)
    {
        current = 0;            /* out of range: fault */
    }
    return current;
}
