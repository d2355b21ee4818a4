/*
 * IrDA 3 click - IRDA3_example.c
 * This example demonstrates basic reading/writing of the IrDA3 Click.
 */
#include <stdbool.h>
#include "IRDA3.h"
#include "IRDA3_example.h"

uint8_t IRDA3_Example(char *line)
{
    static bool started = false;
    static uint8_t length = 0;

    if (!started) {
        IRDA3_Initialize();
        IRDA3_WriteString("Hello from IrDA 3 click\r\n");
        started = true;
    }
    while (IRDA3_DataReady()) {
        char c = (char)IRDA3_Read();
        if (c == '\n' || length == IRDA3_EXAMPLE_LINE_MAX - 1) {
            uint8_t done = length;
            line[length] = '\0';
            length = 0;
            return done;
        }
        if (c != '\r') {
            line[length++] = c;
        }
    }
    return 0;
}
