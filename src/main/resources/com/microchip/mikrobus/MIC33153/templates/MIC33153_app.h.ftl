/* MIC33153 click - MIC33153.h
 * MIC33153 4 A buck regulator; VOUT is set by the MCP4921 DAC and read back on AN. */
#ifndef MIC33153_H
#define MIC33153_H

#include <stdbool.h>
#include <stdint.h>

#define MIC33153_VOUT_MIN_MV   800U
#define MIC33153_VOUT_MAX_MV   3500U
#define MIC33153_INIT_VOUT_MV ${(InitVoltVal?number * 1000)?round?c}U

void     MIC33153_Initialize(void);
void     MIC33153_Enable(bool on);
bool     MIC33153_PowerGood(void);
void     MIC33153_SetVoutMillivolts(uint16_t mv);
uint16_t MIC33153_ReadVoutRaw(void);

#endif /* MIC33153_H */
