/*
 * Charger 5 click example - CHARGER5_example.c
 * Sets up the click, programs the fast-charge current and verifies the wiper.
 */
#include <stdbool.h>
#include <stdint.h>
#include "CHARGER5_driver.h"
#include "CHARGER5_example.h"

bool CHARGER5_Example(void)
{
    uint16_t expected = (uint16_t)(((uint32_t)(CHARGER5_EXAMPLE_CURRENT_MA - CHARGER5_CURRENT_MIN_MA)
                        * CHARGER5_WIPER_MAX) / (CHARGER5_CURRENT_MAX_MA - CHARGER5_CURRENT_MIN_MA));

    CHARGER5_Initialize();
    CHARGER5_SetCurrent(CHARGER5_EXAMPLE_CURRENT_MA);
    return CHARGER5_ReadWiper() == expected;
}
