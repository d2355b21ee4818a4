/* MIC33153 click - MCP4921.h
 * MCP4921 12-bit SPI DAC that drives the regulator's feedback node. */
#ifndef MCP4921_H
#define MCP4921_H

#include <stdint.h>

#define MCP4921_CFG_ACTIVE    0x1000U   /* SHDN = 1: output on */
#define MCP4921_CFG_GAIN_1X   0x2000U   /* GA = 1 */
#define MCP4921_CFG_BUFFERED  0x4000U   /* BUF = 1 */
#define MCP4921_MAX_CODE      4095U

void MCP4921_Initialize(void);
void MCP4921_Write(uint16_t code);
void MCP4921_Shutdown(void);

#endif /* MCP4921_H */
