/*
 * MCP1664 click (MCP1664 high-voltage step-up LED driver, 4 white LEDs, PWM dimming)
 * File: MCP1664.h - driver API
 */
#ifndef MCP1664_H
#define MCP1664_H

#include <stdint.h>

#define MCP1664_INIT_BRIGHTNESS ${InitBrVal}u   /* %, set in MCC */
#define MCP1664_DUTY_MAX        1023u           /* 10-bit PWM duty */

void MCP1664_Initialize(void);
void MCP1664_SetBrightness(uint8_t percent);    /* fades there on the 200 us timer tick */
uint8_t MCP1664_GetBrightness(void);
uint16_t MCP1664_GetDuty(void);

#endif /* MCP1664_H */
