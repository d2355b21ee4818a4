/* ATA663254 click example: the click as the selected LIN node type - ATA663254_example.c */
<#assign enLat = ATA663254_EN_LAT?keep_before(" ")>
<#assign enTris = ATA663254_EN_TRIS?keep_before(" ")>
#include <stdint.h>
#include "ATA663254_example.h"
#include "${linHeader}"
#include "${pinManagerHeader}"

void ATA663254_Enable(void)
{
<#if enTris?has_content>
    ${enTris} = 0;   /* EN as output */
<#else>
    /* select the EN pin of ATA663254 in the pin manager */
</#if>
<#if enLat?has_content>
    ${enLat} = 1;    /* EN high: normal mode */
</#if>
}

<#if linHeader?contains("master")>
#define ATA663254_EXAMPLE_CMD   0U   /* first schedule table entry */

void ATA663254_Example(void)
{
    static uint8_t started = 0;

    if (!started)
    {
        ATA663254_Enable();
        LIN_queuePacket(ATA663254_EXAMPLE_CMD);
        started = 1;
    }
    LIN_handler();
}
<#else>
void ATA663254_Example(void)
{
    static uint8_t started = 0;

    if (!started)
    {
        ATA663254_Enable();
        started = 1;
    }
    LIN_handler();   /* frames reach the processData callback of LIN_init() */
}
</#if>
