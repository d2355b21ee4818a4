/*
 * MCP73871 click (MCP73871 system power path and Li-Ion/Li-Po charge management)
 * File: MCP73871.h - driver API: PROG2 (USB current), CE (charge enable), TE (safety timer)
 */
#ifndef MCP73871_H
#define MCP73871_H

#include <stdbool.h>

typedef enum
{
    MCP73871_USB_100MA = 0,     /* PROG2 low */
    MCP73871_USB_500MA = 1      /* PROG2 high */
} mcp73871_usb_current_t;

/* Settings chosen in MCC */
#define MCP73871_INIT_CURRENT      ${(InitPG2Val == "High")?then("MCP73871_USB_500MA", "MCP73871_USB_100MA")}   /* PG2 ${InitPG2Val} */
#define MCP73871_INIT_CHARGE       ${(CEMode == "enabled")?then("true", "false")}
#define MCP73871_INIT_SAFETY_TIMER ${(TEMode == "enabled")?then("true", "false")}

void MCP73871_Initialize(void);
void MCP73871_SetUsbCurrent(mcp73871_usb_current_t current);
void MCP73871_ChargeEnable(bool on);
void MCP73871_SafetyTimerEnable(bool on);

#endif /* MCP73871_H */
