/*
 * VOLTMETER click example - voltmeter_example.c
 * Calculates and displays the input voltage.
 */
#include <stdio.h>
#include "voltmeter_example.h"

void VOLTMETER_Example(void)
{
    uint16_t code = MCP3201_ReadAverage(16);
    float volts = VOLTMETER_CodeToVolts(code);

    printf("ADC %4u -> %.2f V\r\n", code, volts);
}
