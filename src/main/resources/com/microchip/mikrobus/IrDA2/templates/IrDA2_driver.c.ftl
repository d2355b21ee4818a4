<#macro drive settings flag stmt other><#if !settings.setOutput?starts_with("/*")>
    if (${flag}) {
        ${settings[stmt]}
    } else {
        ${settings[other]}
    }
<#else>
    (void)(${flag});   /* no pin selected for ${settings.setOutput?keep_after("/* set ")?keep_before(" as output")} */
</#if></#macro>
<#macro output settings><#if !settings.setOutput?starts_with("/*")>
    ${settings.setOutput}
</#if></#macro>
/*
 * IrDA2 click - IrDA2_driver.c
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${UARTFunctions.uartheader}"
#include "IrDA2_driver.h"

static void IrDA2_Wait(volatile uint16_t loops)
{
    while (loops--) { }
}

static void IrDA2_ResetLine(bool released)
{
<@drive resetPinSettings "released" "setOutputLevelHigh" "setOutputLevelLow"/>
}

void IrDA2_Enable(bool on)
{
<@drive enablePinSettings "on" "setOutputLevelHigh" "setOutputLevelLow"/>
}

void IrDA2_DataMode(bool data)
{
<@drive modePinSettings "data" "setOutputLevelHigh" "setOutputLevelLow"/>
}

void IrDA2_Reset(void)
{
    IrDA2_ResetLine(false);
    IrDA2_Wait(1000);
    IrDA2_ResetLine(true);
    IrDA2_Wait(10000);        /* oscillator start-up */
}

void IrDA2_Initialize(void)
{
<@output resetPinSettings/>
<@output enablePinSettings/>
<@output modePinSettings/>
    IrDA2_DataMode(true);
    IrDA2_Enable(true);
    IrDA2_Reset();
}

bool IrDA2_DataReady(void)
{
    return ${UARTFunctions.functionName}_is_rx_ready();
}

uint8_t IrDA2_Read(void)
{
    return ${UARTFunctions.functionName}_Read();
}

void IrDA2_Write(uint8_t data)
{
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write(data);
}

void IrDA2_WriteString(const char *text)
{
    while (*text) {
        IrDA2_Write((uint8_t)*text++);
    }
}
