/*
 * EXPAND click - expand.h
 * Driver for the MCP23S17 16-bit SPI I/O expander (ports A and B).
 */
#ifndef EXPAND_H
#define EXPAND_H

#include <stdbool.h>
#include <stdint.h>

#define EXPAND_HW_ADDRESS   0x00u   /* A2:A0 address pins */
#define EXPAND_OPCODE_WRITE (uint8_t)(0x40u | (EXPAND_HW_ADDRESS << 1))
#define EXPAND_OPCODE_READ  (uint8_t)(EXPAND_OPCODE_WRITE | 0x01u)

/* register addresses, IOCON.BANK = 0 */
#define EXPAND_IODIRA    0x00u
#define EXPAND_IODIRB    0x01u
#define EXPAND_IPOLA     0x02u
#define EXPAND_GPINTENA  0x04u
#define EXPAND_GPINTENB  0x05u
#define EXPAND_IOCON     0x0Au
#define EXPAND_GPPUA     0x0Cu
#define EXPAND_GPPUB     0x0Du
#define EXPAND_INTFA     0x0Eu
#define EXPAND_INTCAPA   0x10u
#define EXPAND_GPIOA     0x12u
#define EXPAND_GPIOB     0x13u
#define EXPAND_OLATA     0x14u
#define EXPAND_OLATB     0x15u

#define EXPAND_IOCON_MIRROR 0x40u   /* INTA and INTB tied together */
#define EXPAND_IOCON_HAEN   0x08u   /* hardware address enable */

void    EXPAND_Initialize(void);
void    EXPAND_Reset(void);
void    EXPAND_WriteRegister(uint8_t reg, uint8_t value);
uint8_t EXPAND_ReadRegister(uint8_t reg);
void    EXPAND_SetDirection(uint8_t portA, uint8_t portB);   /* 1 = input */
void    EXPAND_WritePorts(uint8_t portA, uint8_t portB);
uint16_t EXPAND_ReadPorts(void);                            /* B << 8 | A */
bool    EXPAND_InterruptActive(void);                        /* INT pin low */

#endif /* EXPAND_H */
