/*
 * VOLTMETER click - MCP3201 12-bit ADC driver - MCP3201.h
 */
#ifndef MCP3201_H
#define MCP3201_H

#include <stdint.h>

#define MCP3201_FULL_SCALE  4095

uint16_t MCP3201_Read(void);
uint16_t MCP3201_ReadAverage(uint8_t samples);

#endif /* MCP3201_H */
