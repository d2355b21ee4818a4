/*
 * Water Detect click example - WaterDetect_example.c
 * Reports when water is detected.
 */
#include <stdio.h>
#include "WaterDetect_example.h"

void WaterDetect_Example(void)
{
    static bool started = false;
    static bool wasWet = false;
    bool wet;

    if (!started) {
        WaterDetect_Initialize();
        started = true;
    }
    wet = WaterDetect_IsWet();
    if (WaterDetect_NewDetection() || (wet && !wasWet)) {
        printf("Water detected!\r\n");
    } else if (!wet && wasWet) {
        printf("Sensor dry\r\n");
    }
    wasWet = wet;
}
