/*
 * USB UART click (FT232RL) example - USBUART_example.h
 * Open a terminal on the click's virtual COM port (8N1, no parity); every
 * character typed is echoed back with hardware flow control on RTS/CTS.
 */
#ifndef USBUART_EXAMPLE_H
#define USBUART_EXAMPLE_H

#include <stdint.h>
#include <stdbool.h>

void USBUART_Initialize(void);
bool USBUART_CanSend(void);          /* CTS from the FT232RL */
void USBUART_SetReady(bool ready);   /* RTS to the FT232RL */
void USBUART_WriteString(const char *text);
void USBUART_Example(void);

#endif /* USBUART_EXAMPLE_H */
