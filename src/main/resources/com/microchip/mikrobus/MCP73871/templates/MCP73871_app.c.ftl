/*
 * MCP73871 click (MCP73871 system power path and Li-Ion/Li-Po charge management)
 * File: MCP73871.c - drives the PG2 (PROG2), CE and TE pins
 */
#include "MCP73871.h"
#include "${pinManagerHeader}"

void MCP73871_Initialize(void)
{
    ${PG2PinSettings.setOutput}
    ${CEPinSettings.setOutput}
    ${TESettings.setOutput}
    MCP73871_SetUsbCurrent(MCP73871_INIT_CURRENT);
    MCP73871_SafetyTimerEnable(MCP73871_INIT_SAFETY_TIMER);
    MCP73871_ChargeEnable(MCP73871_INIT_CHARGE);
}

void MCP73871_SetUsbCurrent(mcp73871_usb_current_t current)
{
    if (current == MCP73871_USB_500MA)
    {
        ${PG2PinSettings.setOutputLevelHigh}
    }
    else
    {
        ${PG2PinSettings.setOutputLevelLow}
    }
}

void MCP73871_ChargeEnable(bool on)
{
    if (on)
    {
        ${CEPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${CEPinSettings.setOutputLevelLow}
    }
}

void MCP73871_SafetyTimerEnable(bool on)
{
    /* TE is active low */
    if (on)
    {
        ${TESettings.setOutputLevelLow}
    }
    else
    {
        ${TESettings.setOutputLevelHigh}
    }
}
