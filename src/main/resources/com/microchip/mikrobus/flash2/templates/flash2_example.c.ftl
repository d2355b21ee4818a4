/* Flash 2 click example: erase a sector, write a string and read it back - flash2_example.c */
#include <string.h>
#include "flash2_example.h"
#include "flash2.h"

bool FLASH2_Example(void)
{
    const char message[] = "MikroE";
    uint8_t readBack[sizeof(message)];

    FLASH2_Initialize();
    FLASH2_SectorErase(0x000000);
    FLASH2_Write(0x000000, (const uint8_t *)message, sizeof(message));
    FLASH2_Read(0x000000, readBack, sizeof(readBack));
    return memcmp(message, readBack, sizeof(message)) == 0;
}
