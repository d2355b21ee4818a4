/*
 * RN4678 click: RN4678_driver.c
 * ASCII command interface of the RN4678 over ${UARTFunctions.functionName}.
 */
<#assign U = UARTFunctions.functionName>
<#function pinExpr s><#if s?contains("no pin selected")><#return "0"><#else><#return s></#if></#function>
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
#include "${UARTFunctions.uartheader}"
#include "RN4678_driver.h"

static void rn4678_wait(volatile uint32_t loops)
{
    while (loops--) { }
}

void RN4678_Reset(void)
{
    ${rn4678ResetPinSettings.setOutputLevelLow}
    rn4678_wait(20000UL);
    ${rn4678ResetPinSettings.setOutputLevelHigh}
    rn4678_wait(500000UL);      /* module boot */
}

void RN4678_Wake(bool awake)
{
    if (awake) {
        ${rn4678WakePinSettings.setOutputLevelHigh}
    } else {
        ${rn4678WakePinSettings.setOutputLevelLow}
    }
}

void RN4678_Initialize(void)
{
    ${rn4678ResetPinSettings.setOutput}
    ${rn4678WakePinSettings.setOutput}
    ${rn4678CtsPinSettings.setOutput}
    ${rn4678RtsPinSettings.setInput}
    ${rn4678CtsPinSettings.setOutputLevelLow}
    RN4678_Wake(true);
    RN4678_Reset();
}

bool RN4678_DataReady(void)
{
    return ${U}_is_rx_ready();
}

uint8_t RN4678_Read(void)
{
    return ${U}_Read();
}

void RN4678_Write(uint8_t data)
{
    while (${pinExpr(rn4678RtsPinSettings.getInputValue)}) { }   /* RTS high: module busy */
    while (!${U}_is_tx_ready()) { }
    ${U}_Write(data);
}

void RN4678_WriteString(const char *str)
{
    while (*str) {
        RN4678_Write((uint8_t)*str++);
    }
}

bool RN4678_WaitFor(const char *expected)
{
    const char *p = expected;
    uint32_t timeout = 800000UL;

    while (*p && timeout--) {
        if (${U}_is_rx_ready()) {
            char c = (char)${U}_Read();
            p = (c == *p) ? p + 1 : ((c == *expected) ? expected + 1 : expected);
        }
    }
    return *p == '\0';
}

bool RN4678_EnterCommandMode(void)
{
    RN4678_WriteString("$$$");
    return RN4678_WaitFor("CMD>");
}

bool RN4678_Command(const char *cmd, const char *expected)
{
    RN4678_WriteString(cmd);
    RN4678_WriteString("\r");
    return RN4678_WaitFor(expected);
}

bool RN4678_ExitCommandMode(void)
{
    return RN4678_Command("---", "END");
}
