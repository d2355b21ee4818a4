/*
 * Touch Key 4 click example - TOUCHKEY4_example.c
 * Sets up the CAP1293 (done by TOUCHKEY4_Initialize() in the system
 * initializer), checks it answers, then reports the touched pads.
 */
#include <stdio.h>
#include "TOUCHKEY4_example.h"

void TOUCHKEY4_Example(void)
{
    static bool checked = false;
    uint8_t touched;

    if (!checked) {
        printf(TOUCHKEY4_IsPresent() ? "CAP1293 found\r\n" : "CAP1293 not answering\r\n");
        checked = true;
    }
    if (TOUCHKEY4_IsAlert()) {
        touched = TOUCHKEY4_ReadTouched();
        if (touched & 0x01) printf("Key 1 touched\r\n");
        if (touched & 0x02) printf("Key 2 touched\r\n");
        if (touched & 0x04) printf("Key 3 touched\r\n");
    }
}
