/* BLE2 click - BLE2_driver.h
 * RN4020 Bluetooth Low Energy module: ASCII commands over the UART at
 * 115200 bps, WAKE_SW and CMD/MLDP outputs, CONNECTION input. */
#ifndef BLE2_DRIVER_H
#define BLE2_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define BLE2_LINE_MAX     64U
#define BLE2_DEVICE_NAME  "BLE2_click"

bool    BLE2_Initialize(void);        /* wakes the module and sets it up for MLDP */
void    BLE2_SendCommand(const char *command);
uint8_t BLE2_ReadLine(char *line, uint8_t size, uint16_t timeoutMs);
bool    BLE2_Command(const char *command, const char *expected);
bool    BLE2_IsConnected(void);
void    BLE2_EnterMldp(void);          /* CMD/MLDP high: UART data goes to the peer */
void    BLE2_EnterCommand(void);       /* CMD/MLDP low: UART carries commands */
void    BLE2_SendString(const char *text);
void    BLE2_SendData(const uint8_t *data, uint16_t length);
bool    BLE2_DataAvailable(void);
uint8_t BLE2_ReadByte(void);

#endif /* BLE2_DRIVER_H */
