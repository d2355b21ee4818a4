/*
 * MCP73213 click (MCP73213 dual-cell Li-Ion/Li-Polymer charge controller)
 * File: MCP73213.h - driver API: the charge current is set by the PROG resistor (MCP4161)
 */
#ifndef MCP73213_H
#define MCP73213_H

#include <stdint.h>

#define MCP73213_INIT_CURRENT_MA  ${InitCVal?remove_beginning("mA")}u   /* set in MCC (${InitCVal}) */
#define MCP73213_MIN_CURRENT_MA   130u
#define MCP73213_MAX_CURRENT_MA   1100u

void MCP73213_Initialize(void);
void MCP73213_SetCurrent(uint16_t milliamps);   /* IREG = 1000 V / RPROG */
uint16_t MCP73213_GetCurrent(void);             /* from the wiper read back */

#endif /* MCP73213_H */
