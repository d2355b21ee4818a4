<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - SOFTWARE_Uart.h
 * Transmit-only bit-banged UART (8N1) on the Sw_Tx pin, for the terminal.
 */
#ifndef SOFTWARE_UART_H
#define SOFTWARE_UART_H

#include <stdint.h>

#define SOFTWARE_UART_BAUD  9600UL
#ifndef SOFTWARE_UART_BIT_LOOPS
#define SOFTWARE_UART_BIT_LOOPS  40u    /* tune: wait loops per bit at the CPU clock */
#endif

void SOFTWARE_Uart_Initialize(void);
void SOFTWARE_Uart_Write(uint8_t data);
void SOFTWARE_Uart_Print(const char *text);

#endif /* SOFTWARE_UART_H */
