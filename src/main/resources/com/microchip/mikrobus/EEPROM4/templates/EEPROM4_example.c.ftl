/*
 * EEPROM 4 click - EEPROM4_example.c
 * Shows how to read and write the EEPROM: a block across a page boundary
 * and one byte at the top of the memory, each read back and compared.
 */
#include <string.h>
#include "EEPROM4_example.h"
#include "EEPROM4_app.h"

#define EXAMPLE_ADDRESS  0x0200F8UL

bool EEPROM4_Example(void)
{
    static const uint8_t message[] = "EEPROM 4 click - AT25M02";
    uint8_t readBack[sizeof(message)];

    EEPROM4_Initialize();

    memset(readBack, 0, sizeof(readBack));
    if (!EEPROM4_WriteBlock(EXAMPLE_ADDRESS, message, sizeof(message))
        || !EEPROM4_ReadBlock(EXAMPLE_ADDRESS, readBack, sizeof(readBack))
        || (memcmp(message, readBack, sizeof(message)) != 0)) {
        return false;
    }
    if (!EEPROM4_WriteByte(EEPROM4_SIZE - 1UL, 0x3Cu)) {
        return false;
    }
    return (EEPROM4_ReadByte(EEPROM4_SIZE - 1UL) == 0x3Cu);
}
