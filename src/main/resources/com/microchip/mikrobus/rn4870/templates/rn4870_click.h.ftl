/*
 * RN4870 click (Bluetooth 4.2 low energy module): rn4870_click.h
 * ASCII command interface over UART configuration "${uart_configuration}".
 */
#ifndef RN4870_CLICK_H
#define RN4870_CLICK_H

#include <stdbool.h>
#include <stdint.h>

void rn4870_Initialize(void);
void rn4870_Reset(void);
void rn4870_SetLed(bool on);
void rn4870_ToggleLed(void);
bool rn4870_DataReady(void);
uint8_t rn4870_Read(void);
void rn4870_Write(uint8_t data);
void rn4870_WriteString(const char *str);
bool rn4870_WaitFor(const char *expected);
bool rn4870_EnterCommandMode(void);
bool rn4870_Command(const char *cmd, const char *expected);
bool rn4870_ExitCommandMode(void);

#endif /* RN4870_CLICK_H */
