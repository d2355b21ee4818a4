/*
 * RTC5 click example: rtcc5_example.c
 * Prints the time once a second (rtcc5_Initialize() is called by the system initializer).
 */
#include <stdint.h>
#include <stdio.h>
#include "rtcc5_app.h"
#include "rtcc5_example.h"

static uint8_t lastSecond = 0xFF;

void rtcc5_example_Initialize(void)
{
    const rtcc5_time_t start = { 0, 30, 9, 1, 1, 1, 24 };   /* 09:30:00, 01/01/24 */

    if ((rtcc5_ReadRegister(RTCC5_REG_DAY) & 0x20) == 0) {  /* OSCRUN clear: never set */
        rtcc5_SetTime(&start);
    }
}

void rtcc5_example(void)
{
    rtcc5_time_t now;

    rtcc5_GetTime(&now);
    if (now.seconds != lastSecond) {
        lastSecond = now.seconds;
        printf("%02u:%02u:%02u %02u/%02u/20%02u\r\n", now.hours, now.minutes, now.seconds,
               now.date, now.month, now.year);
    }
}
