/*
 * LCD mini click - LCDMiniDrivers/digipot.h
 * MCP4161 digital potentiometer setting the LCD contrast.
 */
#ifndef DIGIPOT_H
#define DIGIPOT_H

#include <stdint.h>

#define DIGIPOT_WIPER0_WRITE  0x00   /* address 0x0, command "write data" */

void digipot_initialize(void);
void digipot_setWiper(uint16_t value);   /* 0 .. 256 */

#endif /* DIGIPOT_H */
