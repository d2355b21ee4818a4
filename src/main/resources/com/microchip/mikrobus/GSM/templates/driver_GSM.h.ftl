/*
 * GSM click (Telit GL865-QUAD) - GSM_driver.h
 * AT command driver over ${UARTFunctions.functionName} (UART configuration "${uart_configuration}").
 */
#ifndef GSM_DRIVER_H
#define GSM_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define GSM_RESPONSE_TIMEOUT   60000UL   /* polling loops while waiting for a reply */
#define GSM_LINE_MAX           64

void GSM_Initialize(void);
void GSM_HardwareReset(void);
bool GSM_IsPoweredOn(void);     /* Power (PWRMON) pin */
bool GSM_IsRinging(void);       /* GP2 pin */
bool GSM_ModuleReady(void);     /* RTS pin: module ready to take data */
void GSM_SendCommand(const char *cmd);
bool GSM_WaitFor(const char *expected, uint32_t timeout);
bool GSM_Command(const char *cmd, const char *expected);
const char *GSM_LastLine(void);

#endif /* GSM_DRIVER_H */
