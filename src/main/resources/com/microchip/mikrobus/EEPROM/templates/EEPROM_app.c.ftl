/*
 * EEPROM click - EEPROM_app.c
 * 24C08WP access: the block bits (address 9:8) travel in the I2C device address,
 * page writes stop at 16-byte page boundaries, write cycles end by ACK polling.
 */
#include "EEPROM_app.h"
#include "drivers/I2C_functions.h"
<#if moduleFunctions.sampleHeader != "sampleHeader.h">
#include "${moduleFunctions.sampleHeader}"
</#if>

#define EEPROM_WRITE_POLLS  2000u   /* ACK polls covering the 5 ms write cycle */

static uint8_t EEPROM_DeviceAddress(uint16_t address)
{
    return (uint8_t)(EEPROM_I2C_ADDRESS | ((address >> 8) & 0x03u));
}

bool EEPROM_WriteBlock(uint16_t address, const uint8_t *data, size_t length)
{
    if (((uint32_t)address + length) > EEPROM_SIZE) {
        return false;
    }
    while (length > 0u) {
        uint8_t word = (uint8_t)address;
        size_t chunk = EEPROM_PAGE_SIZE - (address % EEPROM_PAGE_SIZE);

        if (chunk > length) {
            chunk = length;
        }
        if (!I2C_WriteBlock(EEPROM_DeviceAddress(address), &word, 1u, data, chunk)) {
            return false;
        }
        if (!I2C_WaitAck(EEPROM_DeviceAddress(address), EEPROM_WRITE_POLLS)) {
            return false;
        }
        address += (uint16_t)chunk;
        data += chunk;
        length -= chunk;
    }
    return true;
}

bool EEPROM_ReadBlock(uint16_t address, uint8_t *data, size_t length)
{
    uint8_t word = (uint8_t)address;

    if (((uint32_t)address + length) > EEPROM_SIZE) {
        return false;
    }
    /* sequential read rolls over block boundaries by itself */
    return I2C_ReadBlock(EEPROM_DeviceAddress(address), &word, 1u, data, length);
}

bool EEPROM_WriteByte(uint16_t address, uint8_t data)
{
    return EEPROM_WriteBlock(address, &data, 1u);
}

uint8_t EEPROM_ReadByte(uint16_t address)
{
    uint8_t data = 0xFFu;

    (void)EEPROM_ReadBlock(address, &data, 1u);
    return data;
}
