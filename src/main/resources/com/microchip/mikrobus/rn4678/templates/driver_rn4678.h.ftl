/*
 * RN4678 click (Bluetooth 4.2 dual mode module): RN4678_driver.h
 * Driver API over UART configuration "${uart_configuration}" plus the RST, WAKE, CTS and RTS lines.
 */
#ifndef RN4678_DRIVER_H
#define RN4678_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

void RN4678_Initialize(void);
void RN4678_Reset(void);
void RN4678_Wake(bool awake);
bool RN4678_DataReady(void);
uint8_t RN4678_Read(void);
void RN4678_Write(uint8_t data);
void RN4678_WriteString(const char *str);
bool RN4678_WaitFor(const char *expected);
bool RN4678_EnterCommandMode(void);
bool RN4678_Command(const char *cmd, const char *expected);
bool RN4678_ExitCommandMode(void);

#endif /* RN4678_DRIVER_H */
