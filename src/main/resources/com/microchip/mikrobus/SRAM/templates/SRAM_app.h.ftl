/*
 * SRAM click (23LC1024, 1 Mbit SPI serial SRAM): SRAM.h
 */
#ifndef SRAM_H
#define SRAM_H

#include <stdint.h>

#define SRAM_SIZE           0x20000UL   /* 128 KB */
#define SRAM_PAGE_SIZE      32u

#define SRAM_CMD_READ       0x03
#define SRAM_CMD_WRITE      0x02
#define SRAM_CMD_RDMR       0x05
#define SRAM_CMD_WRMR       0x01
#define SRAM_CMD_RSTIO      0xFF

#define SRAM_MODE_BYTE      0x00
#define SRAM_MODE_PAGE      0x80
#define SRAM_MODE_SEQUENTIAL 0x40

void SRAM_Initialize(void);
void SRAM_SetMode(uint8_t mode);
uint8_t SRAM_GetMode(void);
void SRAM_Hold(uint8_t hold);
void SRAM_WriteByte(uint32_t address, uint8_t data);
uint8_t SRAM_ReadByte(uint32_t address);
void SRAM_Write(uint32_t address, const uint8_t *data, uint16_t length);
void SRAM_Read(uint32_t address, uint8_t *data, uint16_t length);

#endif /* SRAM_H */
