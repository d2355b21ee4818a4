/*
 * TouchKey 3 click example - touchkey3_example.c
 * Monitors for touch and reports the button when detected.
 * TOUCHKEY3_Initialize() is called by the system initializer.
 */
#include <stdio.h>
#include "touchkey3_example.h"

void TOUCHKEY3_Example(void)
{
    static uint16_t lastKeys = 0;
    uint16_t keys;
    uint8_t key;

    if (!TOUCHKEY3_IsChanged()) {
        return;
    }
    keys = TOUCHKEY3_ReadKeys();
    for (key = 0; key < TOUCHKEY3_KEY_COUNT; key++) {
        if ((keys & ~lastKeys) & (1u << key)) {
            printf("Key %u touched\r\n", key);
        }
    }
    lastKeys = keys;
}
