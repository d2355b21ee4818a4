/*
 * Weather click (BME280) application driver - weather.c
 */
#include "weather.h"
#include "${DELAYFunctions.delayHeader}"

bool Weather_Initialize(void)
{
    if (!BME280_Begin()) {
        return false;
    }
    BME280_Configure(WEATHER_CTRL_HUM, WEATHER_CTRL_MEAS, WEATHER_CONFIG);
    return true;
}

void Weather_Read(float *celsius, float *hectoPascal, float *humidity)
{
    bme280_data_t data;
    uint8_t timeout = 100;

<#if defMode != "NORMAL">
    BME280_Configure(WEATHER_CTRL_HUM, WEATHER_CTRL_MEAS, WEATHER_CONFIG); /* start a forced measurement */
    ${DELAYFunctions.delayMs}(2);
</#if>
    while (BME280_IsMeasuring() && timeout--) {
        ${DELAYFunctions.delayMs}(2);
    }
    BME280_ReadData(&data);
    *celsius = (float)data.temperature / 100.0f;
    *hectoPascal = (float)data.pressure / 100.0f;
    *humidity = (float)data.humidity / 1024.0f;
}
