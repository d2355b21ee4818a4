/* Ammeter click example: read the measured current - ammeter_example.c */
#include "ammeter_example.h"
#include "ammeter.h"

uint32_t AMMETER_Example(void)
{
    static uint32_t lastCurrent_mA;

    lastCurrent_mA = AMMETER_GetCurrent_mA();
    return lastCurrent_mA;
}
