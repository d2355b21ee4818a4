<#assign rstOk = !resetPinSettings.setOutput?starts_with("/*")>
/*
 * IrDA 3 click (MCP2122 IrDA encoder/decoder + TFBS4711) - IRDA3.h
 * Header-only driver; UART side: ${UARTFunctions.functionName} (UART configuration "${uart_configuration}", 115200 baud).
 */
#ifndef IRDA3_H
#define IRDA3_H

#include <stdbool.h>
#include <stdint.h>
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${UARTFunctions.uartheader}"

/* Holds the MCP2122 in reset for a while, then releases it. */
static inline void IRDA3_Reset(void)
{
    volatile uint16_t wait;
<#if rstOk>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
    for (wait = 0; wait < 1000u; wait++) { }
    ${resetPinSettings.setOutputLevelHigh}
<#else>
    /* no RESET pin selected for IrDA 3 click: the MCP2122 runs from power-up */
</#if>
    for (wait = 0; wait < 10000u; wait++) { }
}

static inline void IRDA3_Initialize(void)
{
    IRDA3_Reset();
}

static inline bool IRDA3_DataReady(void)
{
    return ${UARTFunctions.functionName}_is_rx_ready();
}

static inline uint8_t IRDA3_Read(void)
{
    return ${UARTFunctions.functionName}_Read();
}

static inline void IRDA3_Write(uint8_t data)
{
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write(data);
}

static inline void IRDA3_WriteString(const char *text)
{
    while (*text) {
        IRDA3_Write((uint8_t)*text++);
    }
}

#endif /* IRDA3_H */
