/*
 * IrDA2 click (MCP2120 IrDA encoder/decoder + TFDU4101) - IrDA2_driver.h
 * UART side: ${UARTFunctions.functionName} (UART configuration "${uart_configuration}").
 */
#ifndef IRDA2_DRIVER_H
#define IRDA2_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

void    IrDA2_Initialize(void);
void    IrDA2_Reset(void);            /* pulses the MCP2120 RESET pin */
void    IrDA2_Enable(bool on);        /* EN pin: low puts the MCP2120 in low power */
void    IrDA2_DataMode(bool data);    /* MODE pin: 1 = data mode, 0 = command mode */
bool    IrDA2_DataReady(void);
uint8_t IrDA2_Read(void);
void    IrDA2_Write(uint8_t data);
void    IrDA2_WriteString(const char *text);

#endif /* IRDA2_DRIVER_H */
