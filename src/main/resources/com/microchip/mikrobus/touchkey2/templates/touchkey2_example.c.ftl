/*
 * TouchKey 2 click example - touchkey2_example.c
 * Monitors for touch and reports the button when detected.
 */
#include <stdio.h>
#include "touchkey2_example.h"

void TOUCHKEY2_Example(void)
{
    static bool started = false;
    char key;

    if (!started) {
        TOUCHKEY2_Reset();
        printf("TouchKey 2 ready\r\n");
        started = true;
    }

    key = TOUCHKEY2_GetKey();
    if (key != TOUCHKEY2_NO_KEY) {
        printf("Key %c touched\r\n", key);
    }
}
