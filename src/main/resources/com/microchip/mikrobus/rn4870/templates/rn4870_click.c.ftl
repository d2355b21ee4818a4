/*
 * RN4870 click: rn4870_click.c
 * Drives the RN4870 over ${UARTFunctions.functionName}; RST resets the module, LED shows the link state.
 */
<#assign U = UARTFunctions.functionName>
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
#include "rn4870_click.h"

static void rn4870_wait(volatile uint32_t loops)
{
    while (loops--) { }
}

void rn4870_Reset(void)
{
    ${resetPinSettings.setOutputLevelLow}
    rn4870_wait(20000UL);
    ${resetPinSettings.setOutputLevelHigh}
    (void)rn4870_WaitFor("%REBOOT%");
}

void rn4870_SetLed(bool on)
{
    if (on) {
        ${ledPinSettings.setOutputLevelHigh}
    } else {
        ${ledPinSettings.setOutputLevelLow}
    }
}

void rn4870_ToggleLed(void)
{
    ${ledPinSettings.toggleOutputLevel}
}

void rn4870_Initialize(void)
{
    ${resetPinSettings.setOutput}
    ${ledPinSettings.setOutput}
    rn4870_SetLed(false);
    rn4870_Reset();
}

bool rn4870_DataReady(void)
{
    return ${U}_is_rx_ready();
}

uint8_t rn4870_Read(void)
{
    return ${U}_Read();
}

void rn4870_Write(uint8_t data)
{
    while (!${U}_is_tx_ready()) { }
    ${U}_Write(data);
}

void rn4870_WriteString(const char *str)
{
    while (*str) {
        rn4870_Write((uint8_t)*str++);
    }
}

bool rn4870_WaitFor(const char *expected)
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

bool rn4870_EnterCommandMode(void)
{
    rn4870_WriteString("$$$");
    return rn4870_WaitFor("CMD>");
}

bool rn4870_Command(const char *cmd, const char *expected)
{
    rn4870_WriteString(cmd);
    rn4870_WriteString("\r");
    return rn4870_WaitFor(expected);
}

bool rn4870_ExitCommandMode(void)
{
    return rn4870_Command("---", "END");
}
