/* Air quality click example: obtain a reading from the sensor - AirQuality_example.c */
#include "AirQuality_example.h"
#include "airquality.h"

#define AIRQUALITY_EXAMPLE_SAMPLES  8

uint16_t AirQuality_Example(void)
{
    uint32_t sum = 0;
    uint8_t i;

    AirQuality_Initialize();
    for (i = 0; i < AIRQUALITY_EXAMPLE_SAMPLES; i++)
    {
        sum += AirQuality_ReadMillivolts();
    }
    return (uint16_t)(sum / AIRQUALITY_EXAMPLE_SAMPLES);
}
