/*
 * MCP73213 click: MCP4161 digital potentiometer (SPI) acting as the PROG resistor
 * File: digipot.h - digital potentiometer API
 */
#ifndef DIGIPOT_H
#define DIGIPOT_H

#include <stdint.h>

#define DIGIPOT_RAB_OHM        10000UL  /* MCP4161-103 */
#define DIGIPOT_RW_OHM         75UL     /* wiper resistance */
#define DIGIPOT_MAX_STEP       256u     /* 257 taps, 0..256 */

/* MCP4161 memory addresses and commands */
#define DIGIPOT_ADDR_WIPER0    0x00u
#define DIGIPOT_CMD_WRITE      0x00u
#define DIGIPOT_CMD_INCREMENT  0x04u
#define DIGIPOT_CMD_DECREMENT  0x08u
#define DIGIPOT_CMD_READ       0x0Cu

void DIGIPOT_Initialize(void);
void DIGIPOT_SetWiper(uint16_t step);
uint16_t DIGIPOT_ReadWiper(void);
void DIGIPOT_Increment(void);
void DIGIPOT_Decrement(void);
uint32_t DIGIPOT_StepToOhms(uint16_t step);     /* terminal B to wiper */

#endif /* DIGIPOT_H */
