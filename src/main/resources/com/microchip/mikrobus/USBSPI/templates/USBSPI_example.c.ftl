/*
 * USB SPI click example - USBSPI_example.c
 * Data transfer between the MCP2210 and the microcontroller.
 */
#include "USBSPI_example.h"

void USBSPI_Example(void)
{
    static uint8_t buffer[USBSPI_BUFFER_SIZE] = "MCU says hello";
    uint8_t i;

    USBSPI_Transfer(buffer, sizeof(buffer)); /* send the reply, receive new data */
    for (i = 0; i < sizeof(buffer); i++) {
        buffer[i]++;
    }
}
