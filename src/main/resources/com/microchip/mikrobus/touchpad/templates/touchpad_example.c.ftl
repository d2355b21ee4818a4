/*
 * Touchpad click example - touchpad_example.c
 * Monitors for touch and reports the touch location when detected.
 * TOUCHPAD_Initialize() is called by the system initializer.
 */
#include <stdio.h>
#include "touchpad_example.h"

void TOUCHPAD_Example(void)
{
    touchpad_point_t point;

    if (TOUCHPAD_IsTouched()) {
        point = TOUCHPAD_GetTouch();
        printf("Touch at X=%u Y=%u", point.x, point.y);
        if (point.gesture != 0) {
            printf(" gesture 0x%02X", point.gesture);
        }
        printf("\r\n");
    }
}
