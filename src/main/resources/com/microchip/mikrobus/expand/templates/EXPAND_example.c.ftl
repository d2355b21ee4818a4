/*
 * EXPAND click - expand_example.c
 * Writes a walking pattern to GPIOA and its complement to GPIOB (both ports
 * outputs), reads the port pins back and prints them on the serial bus
 * (printf through the project's UART). EXPAND_Initialize() runs at start-up.
 */
#include <stdio.h>
#include "expand_example.h"
#include "expand.h"
#include "${DELAYFunctions.delayHeader}"

void EXPAND_Example(void)
{
    static uint8_t pattern = 0x01u;
    uint16_t ports;

    EXPAND_SetDirection(0x00u, 0x00u);
    EXPAND_WritePorts(pattern, (uint8_t)~pattern);
    ports = EXPAND_ReadPorts();

    printf("EXPAND wrote A=0x%02X B=0x%02X, read A=0x%02X B=0x%02X\r\n",
           (unsigned)pattern, (unsigned)(uint8_t)~pattern, (unsigned)(ports & 0xFFu), (unsigned)(ports >> 8));

    pattern = (uint8_t)((pattern << 1) | (pattern >> 7));
    ${DELAYFunctions.delayMs}(500);
}
