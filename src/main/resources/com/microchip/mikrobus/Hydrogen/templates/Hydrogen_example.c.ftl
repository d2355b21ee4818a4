/*
 * Hydrogen click - hydrogen_example.c
 * This example shows a basic way of obtaining a reading using the sensor.
 * Let the MQ-8 heat up (about 24 h the first time) in clean air before the first call.
 */
#include <stdbool.h>
#include "hydrogen.h"
#include "hydrogen_example.h"

uint32_t Hydrogen_Example(uint16_t *ratio)
{
    static bool calibrated = false;

    if (!calibrated) {
        Hydrogen_Initialize();
        Hydrogen_Calibrate();
        calibrated = true;
    }
    *ratio = Hydrogen_GetRatio();
    return Hydrogen_GetSensorResistance();
}
