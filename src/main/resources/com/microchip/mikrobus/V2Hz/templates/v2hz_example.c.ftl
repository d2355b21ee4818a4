/*
 * V to Hz click example - v2hz_example.c
 * Sets the sample output frequency (${InitFREQVal} Hz) and counts the pulses
 * seen on FO during a fixed polling window.
 */
#include <stdio.h>
#include "v2hz_example.h"

void v2hz_Example(void)
{
    uint32_t polls;
    uint16_t pulses = 0;
    bool last = v2hz_ReadOutput();
    bool now;

<#if BREVal != "enabled">
    printf("Boost regulator disabled: enable it in the click settings or call v2hz_EnableBoost(true)\r\n");
</#if>
    v2hz_SetFrequency((uint16_t)V2HZ_INIT_FREQUENCY);
    for (polls = 0; polls < 100000UL; polls++) {
        now = v2hz_ReadOutput();
        if (now && !last) {
            pulses++;
        }
        last = now;
    }
    printf("Target %lu Hz, %u pulses counted\r\n", V2HZ_INIT_FREQUENCY, pulses);
}
