/*
 * EEPROM 3 click - EEPROM3_driver.h
 * Driver for the AT24CM02: 2 Mbit (262144 x 8) I2C serial EEPROM, 256-byte pages.
 */
#ifndef EEPROM3_DRIVER_H
#define EEPROM3_DRIVER_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EEPROM3_I2C_ADDRESS  0x50u      /* 1010 A2 a17 a16, A2 jumper = 0 (0x54 with A2 = 1) */
#define EEPROM3_SIZE         262144UL
#define EEPROM3_PAGE_SIZE    256u

bool    EEPROM3_WriteBlock(uint32_t address, const uint8_t *data, size_t length);
bool    EEPROM3_ReadBlock(uint32_t address, uint8_t *data, size_t length);
bool    EEPROM3_WriteByte(uint32_t address, uint8_t data);
uint8_t EEPROM3_ReadByte(uint32_t address);

#endif /* EEPROM3_DRIVER_H */
