/*
 * EEPROM 4 click - EEPROM4_app.h
 * Driver for the Microchip AT25M02: 2 Mbit (262144 x 8) SPI EEPROM, 256-byte pages.
 */
#ifndef EEPROM4_APP_H
#define EEPROM4_APP_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EEPROM4_CMD_WREN    0x06u
#define EEPROM4_CMD_WRDI    0x04u
#define EEPROM4_CMD_RDSR    0x05u
#define EEPROM4_CMD_WRSR    0x01u
#define EEPROM4_CMD_READ    0x03u
#define EEPROM4_CMD_WRITE   0x02u

#define EEPROM4_STATUS_RDY  0x01u   /* 1 = write cycle in progress (RDY/BSY) */
#define EEPROM4_STATUS_WEL  0x02u   /* write enable latch */
#define EEPROM4_STATUS_BP   0x0Cu   /* block protect bits */

#define EEPROM4_SIZE        262144UL
#define EEPROM4_PAGE_SIZE   256u

void    EEPROM4_Initialize(void);
uint8_t EEPROM4_ReadStatus(void);
void    EEPROM4_WriteStatus(uint8_t status);
bool    EEPROM4_WriteBlock(uint32_t address, const uint8_t *data, size_t length);
bool    EEPROM4_ReadBlock(uint32_t address, uint8_t *data, size_t length);
bool    EEPROM4_WriteByte(uint32_t address, uint8_t data);
uint8_t EEPROM4_ReadByte(uint32_t address);

#endif /* EEPROM4_APP_H */
