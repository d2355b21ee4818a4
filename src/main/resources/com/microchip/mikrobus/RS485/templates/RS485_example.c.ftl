/*
 * RS485 click example: RS485_example.c
 * This is a basic example of how to use this click: it announces itself on the bus, then
 * answers every byte received with the byte itself.
 */
#include <stdint.h>
<#if RS485_STDIO == "Enabled">
#include <stdio.h>
</#if>
#include "RS485.h"
#include "RS485_example.h"

void RS485_example_Initialize(void)
{
    RS485_Initialize();
<#if RS485_STDIO == "Enabled">
    printf("RS485 click ready (stdio)\r\n");
<#else>
    RS485_WriteString("RS485 click ready\r\n");
</#if>
}

void RS485_example(void)
{
    if (RS485_DataReady()) {
        uint8_t c = RS485_Read();
<#if RS485_STDIO == "Enabled">
        printf("%c", c);
<#else>
        RS485_Write(c);
</#if>
    }
}
