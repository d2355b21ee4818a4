/*
 * GSM2 click (Quectel M95) - GSM2_driver.h
 * AT command driver over ${UARTFunctions.functionName} (UART configuration "${uart_configuration}").
 */
#ifndef GSM2_DRIVER_H
#define GSM2_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define GSM2_RESPONSE_TIMEOUT  60000UL   /* polling loops while waiting for a reply */
#define GSM2_LINE_MAX          64

void GSM2_Initialize(void);
bool GSM2_PowerOn(void);        /* PWRKEY pulse, then waits for STATUS */
bool GSM2_IsOn(void);           /* STATUS pin */
bool GSM2_IsRinging(void);      /* RI pin */
bool GSM2_ModuleReady(void);    /* RTS pin: module ready to take data */
void GSM2_SendCommand(const char *cmd);
bool GSM2_WaitFor(const char *expected, uint32_t timeout);
bool GSM2_Command(const char *cmd, const char *expected);
const char *GSM2_LastLine(void);

#endif /* GSM2_DRIVER_H */
