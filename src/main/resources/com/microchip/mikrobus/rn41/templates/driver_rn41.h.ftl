/*
 * Bluetooth click (RN-41, Bluetooth 2.1 class 1 module): bluetooth.h
 * Driver API over UART configuration "${uart_configuration}" plus the CTS, RTS and reset lines.
 */
#ifndef BLUETOOTH_H
#define BLUETOOTH_H

#include <stdbool.h>
#include <stdint.h>

void bluetooth_Initialize(void);
void bluetooth_HwReset(void);
bool bluetooth_DataReady(void);
uint8_t bluetooth_Read(void);
void bluetooth_Write(uint8_t data);
void bluetooth_WriteString(const char *str);
bool bluetooth_EnterCommandMode(void);
bool bluetooth_SendCommand(const char *cmd, const char *expected);
bool bluetooth_ExitCommandMode(void);

#endif /* BLUETOOTH_H */
