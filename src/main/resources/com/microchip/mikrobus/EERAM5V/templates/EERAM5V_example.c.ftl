/*
 * EERAM 5V click - EERAM5V_example.c
 * Sets up the EERAM: writes the SRAM, stores it to EEPROM (command and HS pin),
 * overwrites the SRAM, recalls the stored copy and checks it.
 */
#include <string.h>
#include "EERAM5V_example.h"
#include "EERAM5V_driver.h"

#define EXAMPLE_ADDRESS  0x0100u

bool EERAM5V_Example(void)
{
    static const uint8_t pattern[] = "EERAM 5V click";
    uint8_t buffer[sizeof(pattern)];

    EERAM5V_Initialize();

    if (!EERAM5V_Write(EXAMPLE_ADDRESS, pattern, sizeof(pattern))) {
        return false;
    }
    if ((EERAM5V_ReadStatus() & EERAM5V_STATUS_AM) == 0u) {
        return false;                       /* array should be marked modified */
    }
    if (!EERAM5V_Store() || !EERAM5V_HardwareStore()) {
        return false;
    }

    memset(buffer, 0, sizeof(buffer));
    if (!EERAM5V_Write(EXAMPLE_ADDRESS, buffer, sizeof(buffer))) {
        return false;
    }
    if (!EERAM5V_Recall() || !EERAM5V_Read(EXAMPLE_ADDRESS, buffer, sizeof(buffer))) {
        return false;
    }
    return (memcmp(buffer, pattern, sizeof(pattern)) == 0);
}
