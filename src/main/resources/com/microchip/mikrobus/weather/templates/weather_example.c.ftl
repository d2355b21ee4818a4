/*
 * Weather click example - weather_example.c
 * Reads the BME280 sensors and prints their measurement results.
 */
#include <stdio.h>
#include "weather_example.h"
#include "${DELAYFunctions.delayHeader}"

void Weather_Example(void)
{
    static bool ready = false;
    float temperature, pressure, humidity;

    if (!ready) {
        ready = Weather_Initialize();
        if (!ready) {
            printf("BME280 not found\r\n");
            return;
        }
    }
    Weather_Read(&temperature, &pressure, &humidity);
    printf("T = %.2f C, P = %.2f hPa, RH = %.2f %%\r\n", temperature, pressure, humidity);
    ${DELAYFunctions.delayMs}(1000);
}
