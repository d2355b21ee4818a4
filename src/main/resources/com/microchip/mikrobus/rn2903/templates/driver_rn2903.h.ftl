/* LoRa 2 click - LoRa2_driver.h
 * RN2903 915 MHz LoRa modem: ASCII commands over the UART at 57600 bps. */
#ifndef LORA2_DRIVER_H
#define LORA2_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define LORA2_LINE_MAX     64U
#define LORA2_TIMEOUT      300000UL   /* polling loops while waiting for a reply */

void    LoRa2_Initialize(void);
void    LoRa2_HardwareReset(void);
void    LoRa2_SendCommand(const char *command);          /* appends CR LF */
uint8_t LoRa2_ReadLine(char *line, uint8_t size, uint32_t timeout);
bool    LoRa2_Command(const char *command, char *reply, uint8_t size);
bool    LoRa2_ModuleRts(void);                           /* RTS line from the module */
void    LoRa2_SetCts(bool level);                        /* CTS line to the module */

#endif /* LORA2_DRIVER_H */
