/*
 * WiFi PLUS click example - EXAMPLE_WiFiPlus.c
 * Basic communication with the MCW1001A and its MRF24WB0MA radio:
 * reset, wait for the start-up event, then ask for the network status.
 */
#include <stdio.h>
#include "EXAMPLE_WiFiPlus.h"

bool WiFiPlus_Example(void)
{
    uint8_t payload[16];
    uint16_t type;
    int16_t length;

    WiFiPlus_Initialize();    /* includes a hardware reset */

    length = WiFiPlus_ReceiveMessage(&type, payload, sizeof(payload), WIFIPLUS_TIMEOUT);
    if (length < 0 || type != WIFIPLUS_MSG_EVENT) {
        printf("MCW1001A: no start-up event\r\n");
        return false;
    }
    printf("MCW1001A started\r\n");

    WiFiPlus_SendMessage(WIFIPLUS_MSG_GET_NETWORK_STATUS, NULL, 0);
    do {
        length = WiFiPlus_ReceiveMessage(&type, payload, sizeof(payload), WIFIPLUS_TIMEOUT);
    } while (length >= 0 && type == WIFIPLUS_MSG_ACK);
    if (length < 1) {
        printf("No network status\r\n");
        return false;
    }
    printf("Network status message %u, first byte 0x%02X\r\n", type, payload[0]);
    return true;
}
