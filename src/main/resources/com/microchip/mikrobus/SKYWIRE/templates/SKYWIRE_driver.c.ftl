/*
 * Skywire click: SKYWIRE_driver.c
 * ENABLE switches the modem supply on, RST pulses the modem reset, AT commands go over
 * ${UARTFunctions.functionName}.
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
#include "SKYWIRE_driver.h"

#define SKYWIRE_TIMEOUT 1000000UL

static void skywire_wait(volatile uint32_t loops)
{
    while (loops--) { }
}

void SKYWIRE_Initialize(void)
{
    ${enablePinSettings.setOutput}
    ${enablePinSettings.setOutputLevelLow}
<#if resetPinSettings??>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
</#if>
}

void SKYWIRE_PowerOn(void)
{
    ${enablePinSettings.setOutputLevelHigh}
    skywire_wait(2000000UL);                    /* modem boot */
}

void SKYWIRE_PowerOff(void)
{
    ${enablePinSettings.setOutputLevelLow}
}

void SKYWIRE_Reset(void)
{
<#if resetPinSettings??>
    ${resetPinSettings.setOutputLevelHigh}
    skywire_wait(100000UL);                     /* reset pulse through the click's transistor */
    ${resetPinSettings.setOutputLevelLow}
<#else>
    SKYWIRE_PowerOff();                         /* RESET disabled: power cycle instead */
    skywire_wait(500000UL);
    ${enablePinSettings.setOutputLevelHigh}
</#if>
    skywire_wait(2000000UL);
}

bool SKYWIRE_DataReady(void)
{
    return ${U}_is_rx_ready();
}

uint8_t SKYWIRE_Read(void)
{
    return ${U}_Read();
}

void SKYWIRE_WriteString(const char *str)
{
    while (*str) {
        while (!${U}_is_tx_ready()) { }
        ${U}_Write((uint8_t)*str++);
    }
}

bool SKYWIRE_WaitFor(const char *expected, uint32_t timeout)
{
    const char *p = expected;

    while (*p && timeout--) {
        if (${U}_is_rx_ready()) {
            char c = (char)${U}_Read();
            p = (c == *p) ? p + 1 : ((c == *expected) ? expected + 1 : expected);
        }
    }
    return *p == '\0';
}

bool SKYWIRE_SendAT(const char *cmd, const char *expected)
{
    SKYWIRE_WriteString(cmd);
    SKYWIRE_WriteString("\r");
    return SKYWIRE_WaitFor(expected, SKYWIRE_TIMEOUT);
}
