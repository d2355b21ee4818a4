/*
 * LED Driver 2 click
 * File: LEDDRIVER2_example.c - sets up the click, then fades the LED in and out
 */
#include <stdbool.h>
#include <stdint.h>
#include "LEDDRIVER2_example.h"
#include "LEDDRIVER2_driver.h"

static void LEDDRIVER2_Wait(void)
{
    volatile uint16_t i;
    for (i = 0; i < 2000u; i++)
    {
    }
}

void LEDDRIVER2_Example(void)
{
    static bool initialized = false;
    uint8_t percent;

    if (!initialized)
    {
        LEDDRIVER2_Initialize();
        initialized = true;
    }

    for (percent = 0; percent <= 100u; percent++)
    {
        LEDDRIVER2_SetBrightness(percent);
        LEDDRIVER2_Wait();
    }
    for (percent = 100u; percent > 0u; percent--)
    {
        LEDDRIVER2_SetBrightness(percent);
        LEDDRIVER2_Wait();
    }
    LEDDRIVER2_Off();
}
