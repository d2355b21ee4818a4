/*
 * EEPROM click - EEPROM_app.h
 * Driver for the 24C08WP: 8 Kbit (1024 x 8) I2C serial EEPROM, 16-byte pages.
 */
#ifndef EEPROM_APP_H
#define EEPROM_APP_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EEPROM_I2C_ADDRESS  0x50u   /* 1010 A2 B1 B0, A2 = 0; B1:B0 = address bits 9:8 */
#define EEPROM_SIZE         1024u
#define EEPROM_PAGE_SIZE    16u

bool    EEPROM_WriteByte(uint16_t address, uint8_t data);
uint8_t EEPROM_ReadByte(uint16_t address);
bool    EEPROM_WriteBlock(uint16_t address, const uint8_t *data, size_t length);
bool    EEPROM_ReadBlock(uint16_t address, uint8_t *data, size_t length);

#endif /* EEPROM_APP_H */
