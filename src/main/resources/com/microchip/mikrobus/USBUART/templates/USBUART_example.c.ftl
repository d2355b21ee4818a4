<#assign ctsPort = USBUART_CTS_PORT?trim?keep_before(" ")>
<#assign ctsTris = USBUART_CTS_TRIS?trim?keep_before(" ")>
<#assign rtsLat = USBUART_RTS_LAT?trim?keep_before(" ")>
<#assign rtsTris = USBUART_RTS_TRIS?trim?keep_before(" ")>
/*
 * USB UART click (FT232RL) example - USBUART_example.c
 * UART configuration: ${uart_configuration}
 */
#include "USBUART_example.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

void USBUART_Initialize(void)
{
<#if ctsTris?has_content>
    ${ctsTris} = 1;  /* CTS input */
</#if>
<#if rtsTris?has_content>
    ${rtsTris} = 0;  /* RTS output */
</#if>
    USBUART_SetReady(true);
}

bool USBUART_CanSend(void)
{
<#if ctsPort?has_content>
    return ${ctsPort} == 0; /* CTS active low */
<#else>
    return true; /* no CTS pin selected */
</#if>
}

void USBUART_SetReady(bool ready)
{
<#if rtsLat?has_content>
    ${rtsLat} = ready ? 0 : 1; /* RTS active low */
<#else>
    (void)ready; /* no RTS pin selected */
</#if>
}

static void USBUART_Put(uint8_t c)
{
    while (!USBUART_CanSend() || !${UARTFunctions.functionName}_is_tx_ready()) {
    }
    ${UARTFunctions.functionName}_Write(c);
}

void USBUART_WriteString(const char *text)
{
    while (*text) {
        USBUART_Put((uint8_t)*text++);
    }
}

void USBUART_Example(void)
{
    static bool started = false;

    if (!started) {
        USBUART_Initialize();
        USBUART_WriteString("USB UART click echo\r\n");
        started = true;
    }
    if (${UARTFunctions.functionName}_is_rx_ready()) {
        USBUART_Put(${UARTFunctions.functionName}_Read());
    }
}
