/*
 * Skywire click (NimbeLink Skywire cellular modem adapter, MCP1826 LDO): SKYWIRE_driver.h
 * AT command interface over UART configuration "${uart_configuration}".
 */
#ifndef SKYWIRE_DRIVER_H
#define SKYWIRE_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

void SKYWIRE_Initialize(void);
void SKYWIRE_PowerOn(void);
void SKYWIRE_PowerOff(void);
void SKYWIRE_Reset(void);
void SKYWIRE_WriteString(const char *str);
bool SKYWIRE_WaitFor(const char *expected, uint32_t timeout);
bool SKYWIRE_SendAT(const char *cmd, const char *expected);
bool SKYWIRE_DataReady(void);
uint8_t SKYWIRE_Read(void);

#endif /* SKYWIRE_DRIVER_H */
