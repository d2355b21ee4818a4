/*
 * MCP16331 INV click (MCP16331 in an inverting buck-boost, output set by an MCP4921 DAC)
 * File: MCP16331INV.h - driver API
 */
#ifndef MCP16331INV_H
#define MCP16331INV_H

#include <stdbool.h>
#include <stdint.h>

#define MCP16331INV_INIT_VOLTAGE    (${InitVoltVal}f) /* V, set in MCC */
#define MCP16331INV_VOUT_AT_CODE0   (-15.0f) /* V with the DAC at 0 */
#define MCP16331INV_VOUT_AT_CODEMAX (-2.5f)  /* V with the DAC at full scale */
#define MCP16331INV_ADC_MAX         1023.0f
#define MCP16331INV_ADC_VREF        3.3f
#define MCP16331INV_SENSE_GAIN      5.0f     /* |VOUT| sense (inverting divider) to the AN pin */

void MCP16331INV_Initialize(void);
void MCP16331INV_Enable(bool on);
void MCP16331INV_SetVoltage(float volts);    /* negative volts */
float MCP16331INV_GetVoltage(void);          /* measured on the AN pin */

#endif /* MCP16331INV_H */
