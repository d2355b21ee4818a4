/*
 * LED Flash 2 click
 * File: LEDFlash2_example.c - enables the flash for a short pulse
 */
#include <stdint.h>
#include "LEDFlash2_example.h"
#include "LEDFlash2.h"

static void LEDFlash2_Wait(uint16_t loops)
{
    volatile uint16_t i;
    for (i = 0; i < loops; i++)
    {
    }
}

void LEDFlash2_Example(void)
{
    if (!LEDFlash2_IsEnabled() || LEDFlash2_IsFlashInhibited())
    {
        return;                         /* driver off or flash inhibited */
    }
    LEDFlash2_TorchEnable(false);
    LEDFlash2_SetFlashTimer(0x08u);     /* safety timer ends the flash anyway */
    LEDFlash2_SetFlashCurrent(0x1Fu);   /* full flash current */
    LEDFlash2_FlashEnable(true);
    LEDFlash2_Wait(20000u);
    LEDFlash2_FlashEnable(false);
}
