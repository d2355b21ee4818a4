/*
 * EEPROM click - EEPROM_example.c
 * Shows how to write and read the EEPROM: a page-crossing block and a single byte.
 */
#include <string.h>
#include "EEPROM_example.h"
#include "EEPROM_app.h"

#define EXAMPLE_ADDRESS  0x01F8u    /* crosses a page and the block 0/1 boundary */

bool EEPROM_Example(void)
{
    static const uint8_t message[] = "mikroE EEPROM click";
    uint8_t readBack[sizeof(message)];
    uint8_t i;

    memset(readBack, 0, sizeof(readBack));
    if (!EEPROM_WriteBlock(EXAMPLE_ADDRESS, message, sizeof(message))) {
        return false;
    }
    if (!EEPROM_ReadBlock(EXAMPLE_ADDRESS, readBack, sizeof(readBack))) {
        return false;
    }
    if (memcmp(message, readBack, sizeof(message)) != 0) {
        return false;
    }

    for (i = 0u; i < 4u; i++) {
        uint16_t address = (uint16_t)(0x0300u + i);
        uint8_t value = (uint8_t)(0xA0u + i);

        if (!EEPROM_WriteByte(address, value) || (EEPROM_ReadByte(address) != value)) {
            return false;
        }
    }
    return true;
}
