/*
 * WiFi PLUS click (MCW1001A + MRF24WB0MA) driver - WiFiPlus_driver.h
 * MCW1001A serial messages: 0x55 0xAA, type (LE16), length (LE16), payload, 0x45.
 */
#ifndef WIFIPLUS_DRIVER_H
#define WIFIPLUS_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define WIFIPLUS_MSG_ACK                 0
#define WIFIPLUS_MSG_EVENT               1
#define WIFIPLUS_MSG_GET_NETWORK_STATUS  48
#define WIFIPLUS_MSG_RESET               170

#define WIFIPLUS_TIMEOUT  2000000UL   /* polling loops */

void WiFiPlus_Initialize(void);
void WiFiPlus_HardwareReset(void);
void WiFiPlus_SetGpio(uint8_t gpio, bool level);  /* GPIO0..GPIO2 */
void WiFiPlus_SetReceiveReady(bool ready);       /* CTS to the module */
bool WiFiPlus_ModuleRequestsToSend(void);        /* RTS from the module */
void WiFiPlus_SendMessage(uint16_t type, const uint8_t *payload, uint16_t length);
int16_t WiFiPlus_ReceiveMessage(uint16_t *type, uint8_t *payload, uint16_t size, uint32_t timeout);

#endif /* WIFIPLUS_DRIVER_H */
