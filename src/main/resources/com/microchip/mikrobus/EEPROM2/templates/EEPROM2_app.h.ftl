/*
 * EEPROM 2 click - EEPROM2_app.h
 * Driver for the ST M95M02-DR: 2 Mbit (262144 x 8) SPI EEPROM, 256-byte pages.
 */
#ifndef EEPROM2_APP_H
#define EEPROM2_APP_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EEPROM2_CMD_WREN    0x06u
#define EEPROM2_CMD_WRDI    0x04u
#define EEPROM2_CMD_RDSR    0x05u
#define EEPROM2_CMD_WRSR    0x01u
#define EEPROM2_CMD_READ    0x03u
#define EEPROM2_CMD_WRITE   0x02u

#define EEPROM2_STATUS_WIP  0x01u   /* write in progress */
#define EEPROM2_STATUS_WEL  0x02u   /* write enable latch */
#define EEPROM2_STATUS_BP   0x0Cu   /* block protect bits */

#define EEPROM2_SIZE        262144UL
#define EEPROM2_PAGE_SIZE   256u

void    EEPROM2_Initialize(void);
uint8_t EEPROM2_ReadStatus(void);
void    EEPROM2_WriteStatus(uint8_t status);
bool    EEPROM2_WriteBlock(uint32_t address, const uint8_t *data, size_t length);
bool    EEPROM2_ReadBlock(uint32_t address, uint8_t *data, size_t length);
bool    EEPROM2_WriteByte(uint32_t address, uint8_t data);
uint8_t EEPROM2_ReadByte(uint32_t address);

#endif /* EEPROM2_APP_H */
