/*
 * EEPROM 3 click - EEPROM3_example.c
 * Writes a block that crosses a page and the 64 KB address boundary,
 * reads it back and checks it; then a single byte at the last address.
 */
#include <string.h>
#include "EEPROM3_example.h"
#include "EEPROM3_driver.h"

#define EXAMPLE_ADDRESS  0x0FFF0UL

bool EEPROM3_Example(void)
{
    static const uint8_t message[] = "EEPROM 3 click - AT24CM02";
    uint8_t readBack[sizeof(message)];

    memset(readBack, 0, sizeof(readBack));
    if (!EEPROM3_WriteBlock(EXAMPLE_ADDRESS, message, sizeof(message))
        || !EEPROM3_ReadBlock(EXAMPLE_ADDRESS, readBack, sizeof(readBack))
        || (memcmp(message, readBack, sizeof(message)) != 0)) {
        return false;
    }
    if (!EEPROM3_WriteByte(EEPROM3_SIZE - 1UL, 0x5Au)) {
        return false;
    }
    return (EEPROM3_ReadByte(EEPROM3_SIZE - 1UL) == 0x5Au);
}
