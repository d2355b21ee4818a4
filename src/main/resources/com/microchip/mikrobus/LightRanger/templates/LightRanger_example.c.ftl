/*
 * LightRanger click
 * File: LightRanger_Example.c - reads range data
 */
#include "LightRanger_Example.h"
#include "LightRanger.h"

volatile uint8_t LR_lastRange = 0;

uint8_t LightRanger_Example(void)
{
    static uint8_t checked = 0;

    if (!checked)
    {
        checked = 1;
        if (LR_ReadRegister(LR_IDENTIFICATION_MODEL_ID) != 0xB4u)
        {
            return 0;                   /* no VL6180X answering */
        }
    }
    LR_lastRange = LR_ReadRange();      /* 0..255 mm */
    return LR_lastRange;
}
