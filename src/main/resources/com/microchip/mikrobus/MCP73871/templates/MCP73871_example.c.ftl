/*
 * MCP73871 click
 * File: MCP73871_example.c - sets the charging current of the MCP73871
 * (MCP73871_Initialize() has applied the MCC settings at start-up)
 */
#include "MCP73871_example.h"
#include "MCP73871.h"

void MCP73871_Example(bool highPowerPort)
{
    MCP73871_ChargeEnable(false);               /* change the current while not charging */
    MCP73871_SetUsbCurrent(highPowerPort ? MCP73871_USB_500MA : MCP73871_USB_100MA);
    MCP73871_SafetyTimerEnable(MCP73871_INIT_SAFETY_TIMER);
    MCP73871_ChargeEnable(true);
}
