/*
 * DIGI POT 5 click example - DIGIPOT5_example.c
 * Sets the resistance of each channel to the value configured in MCC and stores it
 * in EEPROM for the channels marked "save".
 */
#include <stdbool.h>
#include "DIGIPOT5.h"
#include "DIGIPOT5_example.h"

void DIGIPOT5_Example(void)
{
    DIGIPOT5_Initialize();
<#list 0..3 as ch>
    DIGIPOT5_SetResistance(${ch}, DIGIPOT5_CH${ch}_RESISTANCE, DIGIPOT5_CH${ch}_SAVE);
</#list>
}
