/*
 * USB SPI click (MCP2210 USB-to-SPI bridge) driver - USBSPI_app.h
 */
#ifndef USBSPI_APP_H
#define USBSPI_APP_H

#include <stdint.h>
#include <stddef.h>

#define USBSPI_BUFFER_SIZE  16

void USBSPI_Transfer(uint8_t *data, size_t length); /* full duplex, in place */
void USBSPI_Write(const uint8_t *data, size_t length);
uint8_t USBSPI_ExchangeByte(uint8_t data);

#endif /* USBSPI_APP_H */
