/*
 * MCP25625 click (MCP25625 CAN controller with integrated transceiver, SPI)
 * File: MCP25625.h - SPI instructions, registers and low-level access
 */
#ifndef MCP25625_H
#define MCP25625_H

#include <stdbool.h>
#include <stdint.h>

/* SPI instructions */
#define MCP25625_INSTR_RESET        0xC0u
#define MCP25625_INSTR_READ         0x03u
#define MCP25625_INSTR_WRITE        0x02u
#define MCP25625_INSTR_BIT_MODIFY   0x05u
#define MCP25625_INSTR_READ_STATUS  0xA0u
#define MCP25625_INSTR_RTS_TXB0     0x81u

/* Registers */
#define MCP25625_RXF0SIDH   0x00u
#define MCP25625_RXF3SIDH   0x10u
#define MCP25625_RXM0SIDH   0x20u
#define MCP25625_CANSTAT    0x0Eu
#define MCP25625_CANCTRL    0x0Fu
#define MCP25625_CNF3       0x28u   /* CNF3, CNF2, CNF1 follow each other */
#define MCP25625_CANINTE    0x2Bu
#define MCP25625_CANINTF    0x2Cu
#define MCP25625_TXB0CTRL   0x30u
#define MCP25625_TXB0SIDH   0x31u
#define MCP25625_RXB0CTRL   0x60u
#define MCP25625_RXB0SIDH   0x61u
#define MCP25625_RXB1CTRL   0x70u
#define MCP25625_RXB1SIDH   0x71u

/* CANCTRL.REQOP / CANSTAT.OPMOD */
#define MCP25625_MODE_MASK      0xE0u
#define MCP25625_MODE_NORMAL    0x00u
#define MCP25625_MODE_LOOPBACK  0x40u
#define MCP25625_MODE_CONFIG    0x80u

void MCP25625_PinsInitialize(void);
void MCP25625_HardwareReset(void);
void MCP25625_Standby(bool on);
void MCP25625_Reset(void);
uint8_t MCP25625_ReadRegister(uint8_t address);
void MCP25625_ReadRegisters(uint8_t address, uint8_t *data, uint8_t count);
void MCP25625_WriteRegister(uint8_t address, uint8_t value);
void MCP25625_WriteRegisters(uint8_t address, const uint8_t *data, uint8_t count);
void MCP25625_BitModify(uint8_t address, uint8_t mask, uint8_t value);
uint8_t MCP25625_ReadStatus(void);
void MCP25625_RequestToSend(uint8_t instruction);

#endif /* MCP25625_H */
