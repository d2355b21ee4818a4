/*
 * EERAM 3.3V click - EERAM3V3_example.c
 * Sets up the EERAM: writes the SRAM, stores it to EEPROM (command and HS pin),
 * overwrites the SRAM, recalls the stored copy and checks it.
 */
#include <string.h>
#include "EERAM3V3_example.h"
#include "EERAM3V3_driver.h"

#define EXAMPLE_ADDRESS  0x0100u

bool EERAM3V3_Example(void)
{
    static const uint8_t pattern[] = "EERAM 3.3V click";
    uint8_t buffer[sizeof(pattern)];

    EERAM3V3_Initialize();

    if (!EERAM3V3_Write(EXAMPLE_ADDRESS, pattern, sizeof(pattern))) {
        return false;
    }
    if ((EERAM3V3_ReadStatus() & EERAM3V3_STATUS_AM) == 0u) {
        return false;                       /* array should be marked modified */
    }
    if (!EERAM3V3_Store() || !EERAM3V3_HardwareStore()) {
        return false;
    }

    memset(buffer, 0, sizeof(buffer));
    if (!EERAM3V3_Write(EXAMPLE_ADDRESS, buffer, sizeof(buffer))) {
        return false;
    }
    if (!EERAM3V3_Recall() || !EERAM3V3_Read(EXAMPLE_ADDRESS, buffer, sizeof(buffer))) {
        return false;
    }
    return (memcmp(buffer, pattern, sizeof(pattern)) == 0);
}
