/*
 * RTC6 click example: RTC6_example.c
 * Prints the time: sets a start time once, then prints it on every rising edge of the
 * 1 Hz MFP output (rtc6_Initialize() is called by the system initializer).
 */
#include <stdbool.h>
#include <stdio.h>
#include "RTC6.h"
#include "RTC6_example.h"

static bool lastLevel;

void RTC6_example_Initialize(void)
{
    const rtc6_time_t start = { 0, 0, 12, 1, 1, 1, 24 };   /* 12:00:00, 01/01/24 */

    if (!rtc6_IsRunning()) {
        rtc6_SetTime(&start);
    }
    lastLevel = rtc6_GetMfpLevel();
}

void RTC6_example(void)
{
    rtc6_time_t now;
    bool level = rtc6_GetMfpLevel();

    if (level && !lastLevel) {
        rtc6_GetTime(&now);
        printf("%02u:%02u:%02u %02u/%02u/20%02u\r\n", now.hours, now.minutes, now.seconds,
               now.date, now.month, now.year);
    }
    lastLevel = level;
}
