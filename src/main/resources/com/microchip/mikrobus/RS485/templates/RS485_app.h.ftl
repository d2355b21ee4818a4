/*
 * RS485 click: RS485.h
 * Half duplex RS485 transceiver on UART configuration "${uart_configuration}"; TXEN selects the direction.
 */
#ifndef RS485_H
#define RS485_H

#include <stdbool.h>
#include <stdint.h>

#define RS485_STDIO_REDIRECT ${(RS485_STDIO == "Enabled")?then("1", "0")}

void RS485_Initialize(void);
void RS485_TransmitMode(void);
void RS485_ReceiveMode(void);
bool RS485_DataReady(void);
uint8_t RS485_Read(void);
void RS485_Write(uint8_t data);
void RS485_WriteBuffer(const uint8_t *data, uint8_t length);
void RS485_WriteString(const char *str);

#endif /* RS485_H */
