/*
 * MCP16331 click (MCP16331 buck-boost regulator, output set by an MCP4921 DAC)
 * File: MCP16331.h - driver API
 */
#ifndef MCP16331_H
#define MCP16331_H

#include <stdbool.h>
#include <stdint.h>

#define MCP16331_INIT_VOLTAGE   (${InitVoltVal}f) /* V, set in MCC */
#define MCP16331_VOUT_AT_CODE0  20.0f   /* V with the DAC at 0 */
#define MCP16331_VOUT_AT_CODEMAX 3.0f   /* V with the DAC at full scale */
#define MCP16331_ADC_MAX        1023.0f
#define MCP16331_ADC_VREF       3.3f
#define MCP16331_SENSE_DIVIDER  11.0f   /* VOUT sense divider to the AN pin */

void MCP16331_Initialize(void);
void MCP16331_Enable(bool on);
void MCP16331_SetVoltage(float volts);
float MCP16331_GetVoltage(void);        /* measured on the AN pin */

#endif /* MCP16331_H */
