/*
 * RS232 click example: RS232_example.h
 * Echo over the RS232 line (UART configuration "${uart_configuration}") with RTS/CTS handshake.
 */
#ifndef RS232_EXAMPLE_H
#define RS232_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

void RS232_example_Initialize(void);
void RS232_SetRts(bool asserted);
bool RS232_CtsAsserted(void);
void RS232_WriteByte(uint8_t data);
void RS232_WriteString(const char *str);
void RS232_example(void);

#endif /* RS232_EXAMPLE_H */
