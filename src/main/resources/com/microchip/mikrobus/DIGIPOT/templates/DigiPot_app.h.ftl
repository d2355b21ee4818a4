/*
 * DIGI POT click driver - digipot.h
 * MCP4161 single 10 kOhm digital potentiometer, 8-bit (257 wiper positions), SPI.
 * Rwb = 10000 * N / 256 + 75 (wiper resistance) ohms.
 */
#ifndef DIGIPOT_H
#define DIGIPOT_H

#include <stdint.h>

#define DIGIPOT_RAB_OHM        10000UL
#define DIGIPOT_RW_OHM         75UL
#define DIGIPOT_STEPS          256U
/* resistance configured in MCC, ohms */
#define DIGIPOT_INIT_RESISTANCE  ${InitDPVal}UL

/* MCP4161 commands: address (7:4) | command (3:2) */
#define DIGIPOT_WIPER0_WRITE   0x00
#define DIGIPOT_WIPER0_INC     0x04
#define DIGIPOT_WIPER0_DEC     0x08
#define DIGIPOT_WIPER0_READ    0x0C

void     DIGIPOT_Initialize(void);
void     DIGIPOT_SetWiper(uint16_t position);
uint16_t DIGIPOT_ReadWiper(void);
void     DIGIPOT_SetResistance(uint32_t ohms);
uint32_t DIGIPOT_GetResistance(void);

#endif /* DIGIPOT_H */
