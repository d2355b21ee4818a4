/*
 * Temp-Log click example: TempLog_example.c
 * This example shows a basic application which reads temperature reading: it sets the
 * alert window to 10..30 degrees C and prints every reading (TempLog_Initialize() is
 * called by the system initializer).
 */
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include "TempLog.h"
#include "TempLog_example.h"

void TempLog_example_Initialize(void)
{
    TempLog_SetLimits(10, 30);
}

void TempLog_example(void)
{
    int16_t t = TempLog_ReadCentiCelsius();

    printf("Temperature: %s%d.%02d C%s\r\n", (t < 0) ? "-" : "", abs(t) / 100, abs(t) % 100,
           TempLog_IsAlert() ? " (alert)" : "");
}
