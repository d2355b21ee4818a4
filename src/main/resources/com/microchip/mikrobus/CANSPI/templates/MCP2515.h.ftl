/*
 * CAN SPI click - MCP2515.h
 * Registers and SPI instructions of the MCP2515 stand-alone CAN controller.
 */
#ifndef MCP2515_H
#define MCP2515_H

#include <stdint.h>

/* SPI instructions */
#define MCP2515_RESET        0xC0
#define MCP2515_READ         0x03
#define MCP2515_WRITE        0x02
#define MCP2515_BIT_MODIFY   0x05
#define MCP2515_READ_STATUS  0xA0
#define MCP2515_RTS_TXB0     0x81
#define MCP2515_LOAD_TXB0    0x40
#define MCP2515_READ_RXB0    0x90
#define MCP2515_READ_RXB1    0x94

/* registers */
#define MCP2515_RXF0SIDH     0x00
#define MCP2515_RXF1SIDH     0x04
#define MCP2515_RXF2SIDH     0x08
#define MCP2515_RXF3SIDH     0x10
#define MCP2515_RXF4SIDH     0x14
#define MCP2515_RXF5SIDH     0x18
#define MCP2515_CANSTAT      0x0E
#define MCP2515_CANCTRL      0x0F
#define MCP2515_RXM0SIDH     0x20
#define MCP2515_RXM1SIDH     0x24
#define MCP2515_CNF3         0x28
#define MCP2515_CNF2         0x29
#define MCP2515_CNF1         0x2A
#define MCP2515_CANINTE      0x2B
#define MCP2515_CANINTF      0x2C
#define MCP2515_TXB0CTRL     0x30
#define MCP2515_RXB0CTRL     0x60
#define MCP2515_RXB1CTRL     0x70

/* CANCTRL.REQOP / CANSTAT.OPMOD */
#define MCP2515_MODE_MASK    0xE0
#define MCP2515_MODE_NORMAL  0x00
#define MCP2515_MODE_CONFIG  0x80

/* READ STATUS bits */
#define MCP2515_STAT_RX0IF   0x01
#define MCP2515_STAT_RX1IF   0x02
#define MCP2515_STAT_TX0REQ  0x04

void    MCP2515_Reset(void);
uint8_t MCP2515_ReadRegister(uint8_t address);
void    MCP2515_WriteRegister(uint8_t address, uint8_t data);
void    MCP2515_WriteRegisters(uint8_t address, const uint8_t *data, uint8_t length);
void    MCP2515_BitModify(uint8_t address, uint8_t mask, uint8_t data);
uint8_t MCP2515_ReadStatus(void);
void    MCP2515_LoadTx0(const uint8_t *frame, uint8_t length);
void    MCP2515_RequestToSendTx0(void);
void    MCP2515_ReadRx(uint8_t instruction, uint8_t *frame, uint8_t length);

#endif /* MCP2515_H */
