/*
 * RS485 click: RS485.c
 * The transceiver drives the bus only while TXEN is high; it listens otherwise.
 */
<#assign U = UARTFunctions.functionName>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "${pinManagerHeader}"
<#if portHeader != pinManagerHeader>
#include "${portHeader}"
</#if>
<#if pinHeader != pinManagerHeader && pinHeader != portHeader>
#include "${pinHeader}"
</#if>
#include "${UARTFunctions.uartheader}"
#include "RS485.h"

void RS485_TransmitMode(void)
{
    ${RS485TxEnPin.setOutputLevelHigh}
}

void RS485_ReceiveMode(void)
{
    while (!${U}_is_tx_done()) { }      /* let the last stop bit leave */
    ${RS485TxEnPin.setOutputLevelLow}
}

void RS485_Initialize(void)
{
    ${RS485TxEnPin.setOutput}
    ${RS485TxEnPin.setOutputLevelLow}
}

bool RS485_DataReady(void)
{
    return ${U}_is_rx_ready();
}

uint8_t RS485_Read(void)
{
    return ${U}_Read();
}

static void RS485_Put(uint8_t data)
{
    while (!${U}_is_tx_ready()) { }
    ${U}_Write(data);
}

void RS485_Write(uint8_t data)
{
    RS485_TransmitMode();
    RS485_Put(data);
    RS485_ReceiveMode();
}

void RS485_WriteBuffer(const uint8_t *data, uint8_t length)
{
    RS485_TransmitMode();
    while (length--) {
        RS485_Put(*data++);
    }
    RS485_ReceiveMode();
}

void RS485_WriteString(const char *str)
{
    RS485_TransmitMode();
    while (*str) {
        RS485_Put((uint8_t)*str++);
    }
    RS485_ReceiveMode();
}
<#if RS485_STDIO == "Enabled">

/* STDIO redirected to the RS485 bus: printf() and getchar() use it */
void putch(char c)
{
    RS485_Write((uint8_t)c);
}

char getch(void)
{
    while (!RS485_DataReady()) { }
    return (char)RS485_Read();
}
</#if>
