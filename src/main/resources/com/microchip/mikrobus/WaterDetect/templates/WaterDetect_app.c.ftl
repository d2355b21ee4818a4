/*
 * Water Detect click (MCP606 comparator) driver - WaterDetect.c
 */
#include "WaterDetect.h"
#include "${pinManagerHeader}"

<#if intPinSettings??>
void WaterDetect_Initialize(void)
{
    ${intPinSettings.setInput}
    ${intPinSettings.setDigital}
    ${intPinSettings.enablePositiveInterrupt}
    ${intPinSettings.clearInterruptFlag}
}

bool WaterDetect_IsWet(void)
{
    return (${intPinSettings.getInputValue}) != 0;
}

bool WaterDetect_NewDetection(void)
{
    if (${intPinSettings.checkInterruptFlag}) {
        ${intPinSettings.clearInterruptFlag}
        return true;
    }
    return false;
}
<#else>
/* The INT pin of the click is disabled: nothing can be read. */
void WaterDetect_Initialize(void)
{
}

bool WaterDetect_IsWet(void)
{
    return false;
}

bool WaterDetect_NewDetection(void)
{
    return false;
}
</#if>
