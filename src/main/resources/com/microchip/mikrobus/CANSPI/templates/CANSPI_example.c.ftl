/*
 * CAN SPI click example - canspi_example.c
 * Initializes the bus, sends one frame, then echoes each received frame back with ID + 1.
 */
#include <stdbool.h>
#include <stdint.h>
#include "canspi.h"
#include "canspi_example.h"

void CANSPI_Example(void)
{
    canspi_msg_t msg;

    if (!CANSPI_Initialize()) {
        return;
    }

    msg.id = 0x123;
    msg.extended = false;
    msg.dlc = 2;
    msg.data[0] = 0xCA;
    msg.data[1] = 0xFE;
    CANSPI_Transmit(&msg);

    while (1) {
        if (CANSPI_Receive(&msg)) {
            msg.id = msg.extended ? ((msg.id + 1) & 0x1FFFFFFFUL) : ((msg.id + 1) & 0x7FFUL);
            while (!CANSPI_Transmit(&msg)) {
            }
        }
    }
}
