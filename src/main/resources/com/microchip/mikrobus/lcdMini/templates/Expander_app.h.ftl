/*
 * LCD mini click - LCDMiniDrivers/expander.h
 * MCP23S17 SPI port expander (hardware address 0, IOCON.BANK = 0) driving the LCD on port B.
 */
#ifndef EXPANDER_H
#define EXPANDER_H

#include <stdint.h>

#define EXPANDER_OPCODE_WRITE  0x40
#define EXPANDER_OPCODE_READ   0x41
#define EXPANDER_IODIRA        0x00
#define EXPANDER_IODIRB        0x01
#define EXPANDER_IOCON         0x0A
#define EXPANDER_GPIOA         0x12
#define EXPANDER_GPIOB         0x13
#define EXPANDER_OLATB         0x15

void    expander_initialize(void);
void    expander_reset(void);
void    expander_writeRegister(uint8_t reg, uint8_t value);
uint8_t expander_readRegister(uint8_t reg);
void    expander_setPortB(uint8_t value);

#endif /* EXPANDER_H */
