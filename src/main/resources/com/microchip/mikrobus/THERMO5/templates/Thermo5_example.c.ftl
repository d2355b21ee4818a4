/*
 * Thermo 5 click example - Thermo5_example.c
 * This example shows reading the extended temperature range on the internal sensor.
 * Thermo5_Initialize() is called by the system initializer.
 */
#include <stdio.h>
#include "Thermo5_example.h"
#include "${DELAYFunctions.delayHeader}"

void Thermo5_Example(void)
{
    float temperature = Thermo5_ReadTemperature(THERMO5_INTERNAL);

<#if Thermo5ConfigString?substring(7, 8) == "1">
    printf("Internal temperature (extended range): %.3f C\r\n", temperature);
<#else>
    printf("Internal temperature (default range): %.3f C\r\n", temperature);
</#if>
    if (Thermo5_IsAlertActive()) {
        printf("ALERT, status 0x%02X\r\n", Thermo5_ReadStatus());
    }
    ${DELAYFunctions.delayMs}(1000);
}
