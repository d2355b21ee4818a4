/* Methane click - methane_example.c
 * Basic reading: samples the MQ-4 output and converts it to the sensor
 * resistance (RL = ${rLoad!"5000"} ohms). A lower Rs means more methane. */
#include <stdbool.h>
#include "methane_example.h"
#include "methane.h"

volatile uint16_t methane_raw;
volatile uint32_t methane_rs_ohms;

void METHANE_Example(void)
{
    static bool ready = false;

    if (!ready)
    {
        METHANE_Initialize();
        ready = true;
    }
    methane_raw = METHANE_ReadRaw();
    methane_rs_ohms = METHANE_GetSensorResistance();
}
