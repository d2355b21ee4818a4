/*
 * USB I2C click example - USBI2C_example.c
 * Data transfer between the MCP2221 (I2C master) and the microcontroller.
 */
#include "USBI2C_example.h"

void USBI2C_Example(void)
{
    static bool started = false;
    static const char greeting[] = "Hello MCP2221";
    uint8_t i;

    if (!started) {
        for (i = 0; i < sizeof(greeting) - 1 && i < USBI2C_REGISTER_COUNT - 1; i++) {
            USBI2C_SetRegister(i, (uint8_t)greeting[i]);
        }
        USBI2C_Initialize();
        started = true;
    }
    if (USBI2C_IsWritten()) {
        USBI2C_SetRegister(USBI2C_REGISTER_COUNT - 1,
                           (uint8_t)(USBI2C_GetRegister(USBI2C_REGISTER_COUNT - 1) + 1));
    }
}
