/*
 * DAC click driver - DAC.h
 * MCP4921 12-bit DAC with SPI interface, optional buffered reference input and 1x/2x gain.
 */
#ifndef DAC_H
#define DAC_H

#include <stdint.h>

/* MCP4921 command word bits */
#define DAC_CMD_BUFFERED    0x4000U  /* BUF: VREF input buffered */
#define DAC_CMD_UNBUFFERED  0x0000U
#define DAC_CMD_GAIN_1X     0x2000U  /* /GA = 1: Vout = Vref * D / 4096 */
#define DAC_CMD_GAIN_2X     0x0000U  /* /GA = 0: Vout = 2 * Vref * D / 4096 */
#define DAC_CMD_ACTIVE      0x1000U  /* /SHDN = 1: output enabled */

/* configuration chosen in MCC */
#define DAC_CONFIG    (DAC_CMD_${buffered} | DAC_CMD_GAIN_${gain} | DAC_CMD_ACTIVE)
#define DAC_GAIN      ${gain?remove_ending("X")}U
#define DAC_VREF_MV   5000UL

void DAC_Initialize(void);
void DAC_SetCode(uint16_t code);
void DAC_SetMillivolts(uint16_t millivolts);
void DAC_Shutdown(void);

#endif /* DAC_H */
