/*
 * RS232 click example: RS232_example.c
 * This is a basic example of how to use this click: it greets the remote terminal and echoes
 * every byte back, sending only while the remote asserts CTS. The MAX3232 inverts the lines,
 * so an asserted handshake line is a low level at the MCU pin.
 */
<#assign U = UARTFunctions.functionName>
<#assign ctsPort = RS232_CTS_PORT?keep_before(" ")>
<#assign ctsTris = RS232_CTS_TRIS?keep_before(" ")>
<#assign rtsLat = RS232_RTS_LAT?keep_before(" ")>
<#assign rtsTris = RS232_RTS_TRIS?keep_before(" ")>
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
#include "RS232_example.h"

<#if ctsPort?has_content>
#define RS232_CTS_INPUT()   (${ctsTris} = 1)
#define RS232_CTS_LEVEL()   (${ctsPort})
<#else>
#define RS232_CTS_INPUT()   /* no CTS pin selected */
#define RS232_CTS_LEVEL()   0
</#if>
<#if rtsLat?has_content>
#define RS232_RTS_OUTPUT()  (${rtsTris} = 0)
#define RS232_RTS_SET(v)    (${rtsLat} = (v))
<#else>
#define RS232_RTS_OUTPUT()  /* no RTS pin selected */
#define RS232_RTS_SET(v)    /* no RTS pin selected */
</#if>

void RS232_SetRts(bool asserted)
{
    RS232_RTS_SET(asserted ? 0 : 1);
}

bool RS232_CtsAsserted(void)
{
    return RS232_CTS_LEVEL() == 0;
}

void RS232_WriteByte(uint8_t data)
{
    while (!RS232_CtsAsserted()) { }
    while (!${U}_is_tx_ready()) { }
    ${U}_Write(data);
}

void RS232_WriteString(const char *str)
{
    while (*str) {
        RS232_WriteByte((uint8_t)*str++);
    }
}

void RS232_example_Initialize(void)
{
    RS232_CTS_INPUT();
    RS232_RTS_OUTPUT();
    RS232_SetRts(true);
    RS232_WriteString("RS232 click ready\r\n");
}

void RS232_example(void)
{
    if (${U}_is_rx_ready()) {
        RS232_WriteByte(${U}_Read());
    }
}
