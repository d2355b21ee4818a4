/*
 * EEPROM click - drivers/I2C_functions.h
 * Register/memory block transfers on the I2C master driver
 * (same API as the EERAM clicks' I2C_functions.h).
 */
#ifndef I2C_FUNCTIONS_H
#define I2C_FUNCTIONS_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

/* Write header (register or memory address bytes) then data in one transaction. */
bool I2C_WriteBlock(uint8_t address, const uint8_t *header, size_t headerLength,
                    const uint8_t *data, size_t length);
/* Write header, repeated start, read length bytes into data. */
bool I2C_ReadBlock(uint8_t address, const uint8_t *header, size_t headerLength,
                   uint8_t *data, size_t length);
/* Address the device until it acknowledges (end of an internal write cycle). */
bool I2C_WaitAck(uint8_t address, uint16_t tries);

#endif /* I2C_FUNCTIONS_H */
