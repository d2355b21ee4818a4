/* ATA663211 click example: the click as the selected LIN node type - ATA663211_example.c */
#include <stdint.h>
#include "ATA663211_example.h"
#include "${linHeader}"

<#if linHeader?contains("master")>
/* LIN master: send the first schedule table entry once, then keep the
   master state machine running (the schedule timer queues the rest) */
#define ATA663211_EXAMPLE_CMD   0U

void ATA663211_Example(void)
{
    static uint8_t started = 0;

    if (!started)
    {
        LIN_queuePacket(ATA663211_EXAMPLE_CMD);
        started = 1;
    }
    LIN_handler();
}
<#else>
/* LIN slave: answer the master; received frames are handed to the
   processData callback given to LIN_init() by the LIN slave driver */
void ATA663211_Example(void)
{
    LIN_handler();
}
</#if>
