<#assign osrs = {"SKIPPED": 0, "X1": 1, "X2": 2, "X4": 3, "X8": 4, "X16": 5}>
<#assign filter = {"OFF": 0, "2": 1, "4": 2, "8": 3, "16": 4}>
<#assign standby = {"HALF": 0, "0.5": 0, "62.5": 1, "125": 2, "250": 3, "500": 4, "1000": 5, "10": 6, "20": 7}>
/*
 * Weather click (BME280) application driver - weather.h
 */
#ifndef WEATHER_H
#define WEATHER_H

#include "bme280.h"

/* Sampling settings */
#define WEATHER_OSRS_T   ${osrs[defTemp]!0}   /* temperature oversampling ${defTemp} */
#define WEATHER_OSRS_P   ${osrs[defPress]!0}   /* pressure oversampling ${defPress} */
#define WEATHER_OSRS_H   ${osrs[defHum]!0}   /* humidity oversampling ${defHum} */
#define WEATHER_FILTER   ${filter[defCoeff]!0}   /* IIR filter coefficient ${defCoeff} */
#define WEATHER_T_SB     ${standby[defTsb]!0}   /* standby time ${(defTsb == "HALF")?then("0.5", defTsb)} ms */
<#if defMode == "NORMAL">
#define WEATHER_MODE     3   /* normal mode */
<#else>
#define WEATHER_MODE     1   /* forced mode: one measurement per request */
</#if>

#define WEATHER_CTRL_HUM   (WEATHER_OSRS_H)
#define WEATHER_CTRL_MEAS  ((WEATHER_OSRS_T << 5) | (WEATHER_OSRS_P << 2) | WEATHER_MODE)
#define WEATHER_CONFIG     ((WEATHER_T_SB << 5) | (WEATHER_FILTER << 2))

bool Weather_Initialize(void);
void Weather_Read(float *celsius, float *hectoPascal, float *humidity);

#endif /* WEATHER_H */
