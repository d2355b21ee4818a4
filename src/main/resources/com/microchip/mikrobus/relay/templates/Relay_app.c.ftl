/* RELAY click - Relay_app.c */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "Relay_app.h"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

void Relay_Initialize(void)
{
    ${relay1Pin.setOutputLevelLow}
    ${relay1Pin.setOutput}
    ${relay2Pin.setOutputLevelLow}
    ${relay2Pin.setOutput}
}

void Relay_Set(relay_t relay, bool engaged)
{
    if (relay == RELAY_1)
    {
        if (engaged)
        {
            ${relay1Pin.setOutputLevelHigh}
        }
        else
        {
            ${relay1Pin.setOutputLevelLow}
        }
    }
    else
    {
        if (engaged)
        {
            ${relay2Pin.setOutputLevelHigh}
        }
        else
        {
            ${relay2Pin.setOutputLevelLow}
        }
    }
}

void Relay_Engage(relay_t relay)
{
    Relay_Set(relay, true);
}

void Relay_Disengage(relay_t relay)
{
    Relay_Set(relay, false);
}
