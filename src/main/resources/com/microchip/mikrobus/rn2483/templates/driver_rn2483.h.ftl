/* LoRa click - LoRa_driver.h
 * RN2483 433/868 MHz LoRa modem: ASCII commands over the UART at 57600 bps. */
#ifndef LORA_DRIVER_H
#define LORA_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define LORA_LINE_MAX     64U
#define LORA_TIMEOUT      300000UL   /* polling loops while waiting for a reply */

void    LoRa_Initialize(void);
void    LoRa_HardwareReset(void);
void    LoRa_SendCommand(const char *command);          /* appends CR LF */
uint8_t LoRa_ReadLine(char *line, uint8_t size, uint32_t timeout);
bool    LoRa_Command(const char *command, char *reply, uint8_t size);
bool    LoRa_ModuleRts(void);                           /* RTS line from the module */
void    LoRa_SetCts(bool level);                        /* CTS line to the module */

#endif /* LORA_DRIVER_H */
