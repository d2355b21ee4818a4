/* Altitude click example: obtain a reading from the sensor - altitude_example.c */
#include "altitude_example.h"
#include "altitude.h"

bool ALTITUDE_Example(int32_t *altitude_cm, int16_t *temperature_cC)
{
    if (!ALTITUDE_Initialize())
    {
        return false;
    }
    while (!ALTITUDE_DataReady())
    {
    }
    *altitude_cm = ALTITUDE_ReadAltitude_cm();
    *temperature_cC = ALTITUDE_ReadTemperature_cC();
    return true;
}
