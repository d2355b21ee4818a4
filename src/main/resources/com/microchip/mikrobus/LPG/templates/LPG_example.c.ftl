/*
 * LPG click
 * File: lpg_example.c - obtains a reading from the MQ-5 sensor
 */
#include <stdbool.h>
#include "lpg_example.h"
#include "lpg.h"

volatile uint32_t LPG_sensorResistance = 0;
volatile uint16_t LPG_ratio = 0;

uint16_t LPG_Example(void)
{
    static bool initialized = false;
    static uint32_t r0 = 0;         /* Rs in clean air, taken at the first reading */
    uint16_t raw;

    if (!initialized)
    {
        LPG_Initialize();
        r0 = LPG_ReadSensorResistance();
        initialized = true;
    }

    raw = LPG_ReadRaw();
    LPG_sensorResistance = LPG_ReadSensorResistance();
    LPG_ratio = LPG_ReadRatio(r0);   /* falls below 100 as LPG concentration rises */
    return raw;
}
