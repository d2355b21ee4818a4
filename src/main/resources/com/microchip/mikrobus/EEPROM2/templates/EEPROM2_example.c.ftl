/*
 * EEPROM 2 click - EEPROM2_example.c
 * Shows how to read and write the EEPROM: a block across a page boundary
 * and one byte, each read back and compared.
 */
#include <string.h>
#include "EEPROM2_example.h"
#include "EEPROM2_app.h"

#define EXAMPLE_ADDRESS  0x0100F0UL

bool EEPROM2_Example(void)
{
    static const uint8_t message[] = "EEPROM 2 click - M95M02-DR";
    uint8_t readBack[sizeof(message)];

    EEPROM2_Initialize();

    memset(readBack, 0, sizeof(readBack));
    if (!EEPROM2_WriteBlock(EXAMPLE_ADDRESS, message, sizeof(message))
        || !EEPROM2_ReadBlock(EXAMPLE_ADDRESS, readBack, sizeof(readBack))
        || (memcmp(message, readBack, sizeof(message)) != 0)) {
        return false;
    }
    if (!EEPROM2_WriteByte(0x000000UL, 0xC3u)) {
        return false;
    }
    return (EEPROM2_ReadByte(0x000000UL) == 0xC3u);
}
