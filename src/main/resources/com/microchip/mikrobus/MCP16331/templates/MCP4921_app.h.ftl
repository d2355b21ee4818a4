/*
 * MCP16331 click: MCP4921 12-bit DAC (SPI) that sets the regulator feedback
 * File: MCP4921.h - DAC API
 */
#ifndef MCP4921_H
#define MCP4921_H

#include <stdint.h>

#define MCP4921_MAX_CODE   4095u
#define MCP4921_CMD_ACTIVE 0x3000u  /* DAC A, unbuffered, gain 1x, output on */

void MCP4921_Initialize(void);
void MCP4921_Write(uint16_t code);
uint16_t MCP4921_GetCode(void);
void MCP4921_Shutdown(void);

#endif /* MCP4921_H */
