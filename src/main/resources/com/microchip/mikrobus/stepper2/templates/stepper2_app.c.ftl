/*
 * Stepper 2 click (A3967): stepper.c
 */
<#macro pinOut name value>
<#if (value!"")?has_content>
#define ${name}(v)  (${value} = (v))
<#else>
#define ${name}(v)  /* pin not selected */
</#if>
</#macro>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "${pinManagerHeader}"
<#if portHeader != pinManagerHeader>
#include "${portHeader}"
</#if>
<#if pinHeader != pinManagerHeader && pinHeader != portHeader>
#include "${pinHeader}"
</#if>
<#if moduleFunctions.delayHeader??>
#include "${moduleFunctions.delayHeader}"
</#if>
#include "stepper.h"

<@pinOut "STEPPER2_EN" EN_PIN_LAT!""/>
<@pinOut "STEPPER2_RST" RST_PIN_LAT!""/>
<@pinOut "STEPPER2_SLP" SL_PIN_LAT!""/>
<@pinOut "STEPPER2_STEP" ST_PIN_LAT!""/>
<@pinOut "STEPPER2_DIR" DIR_PIN_LAT!""/>

static void stepper2_WaitUs(uint16_t us)
{
<#if moduleFunctions.delayUs??>
    ${moduleFunctions.delayUs}(us);
<#else>
    volatile uint16_t n = us;
    while (n--) { }
</#if>
}

void stepper2_Initialize(void)
{
    STEPPER2_STEP(0);
    STEPPER2_DIR(STEPPER2_CW);
    STEPPER2_SLP(1);        /* awake */
    STEPPER2_EN(1);         /* outputs off until enabled */
    stepper2_Reset();
}

void stepper2_Enable(bool enable)
{
    STEPPER2_EN(enable ? 0 : 1);
}

void stepper2_Sleep(bool sleep)
{
    STEPPER2_SLP(sleep ? 0 : 1);
    if (!sleep) {
        stepper2_WaitUs(1000);  /* charge pump start-up */
    }
}

void stepper2_Reset(void)
{
    STEPPER2_RST(0);
    stepper2_WaitUs(10);
    STEPPER2_RST(1);
}

void stepper2_SetDirection(stepper2_direction_t dir)
{
    STEPPER2_DIR(dir);
}

void stepper2_Step(uint16_t steps, uint16_t halfPeriodUs)
{
    while (steps--) {
        STEPPER2_STEP(1);
        stepper2_WaitUs(halfPeriodUs);
        STEPPER2_STEP(0);
        stepper2_WaitUs(halfPeriodUs);
    }
}
