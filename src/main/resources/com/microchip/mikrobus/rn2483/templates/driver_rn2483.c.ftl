/* LoRa click - LoRa_driver.c (UART configuration "${uart_configuration}": 57600 8N1) */
<#assign rstLat = rn2483_HwReset_LAT?keep_before(" ")>
<#assign rstTris = rn2483_HwReset_TRIS?keep_before(" ")>
<#assign ctsLat = rn2483_CTS_LAT?keep_before(" ")>
<#assign ctsTris = rn2483_CTS_TRIS?keep_before(" ")>
<#assign rtsPort = rn2483_RTS_PORT?keep_before(" ")>
<#assign rtsTris = rn2483_RTS_TRIS?keep_before(" ")>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "LoRa_driver.h"
#include "${UARTFunctions.uartheader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if rstLat?has_content>
#define LORA_RESET_PIN(level)  do { ${rstLat} = (level); } while (0)
<#else>
#define LORA_RESET_PIN(level)  do { (void)(level); } while (0) /* no HwReset pin chosen */
</#if>
<#if ctsLat?has_content>
#define LORA_CTS_PIN(level)    do { ${ctsLat} = (level); } while (0)
<#else>
#define LORA_CTS_PIN(level)    do { (void)(level); } while (0) /* no CTS pin chosen */
</#if>
<#if rtsPort?has_content>
#define LORA_RTS_PIN()         (${rtsPort})
<#else>
#define LORA_RTS_PIN()         (0U) /* no RTS pin chosen */
</#if>

static void LoRa_Wait(uint32_t loops)
{
    volatile uint32_t i;
    for (i = 0U; i < loops; i++) { }
}

void LoRa_Initialize(void)
{
<#if rstTris?has_content>
    ${rstTris} = 0;    /* HwReset output */
</#if>
<#if ctsTris?has_content>
    ${ctsTris} = 0;    /* CTS output */
</#if>
<#if rtsTris?has_content>
    ${rtsTris} = 1;    /* RTS input */
</#if>
    LORA_CTS_PIN(0);
    LoRa_HardwareReset();
}

/* after reset the RN2483 prints its version banner */
void LoRa_HardwareReset(void)
{
    LORA_RESET_PIN(0);
    LoRa_Wait(20000UL);
    LORA_RESET_PIN(1);
}

static void LoRa_WriteChar(char c)
{
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write((uint8_t)c);
}

void LoRa_SendCommand(const char *command)
{
    while (*command != '\0')
    {
        LoRa_WriteChar(*command++);
    }
    LoRa_WriteChar('\r');
    LoRa_WriteChar('\n');
}

uint8_t LoRa_ReadLine(char *line, uint8_t size, uint32_t timeout)
{
    uint8_t n = 0U;
    char c;

    while (timeout-- > 0UL)
    {
        if (!${UARTFunctions.functionName}_is_rx_ready()) continue;
        c = (char)${UARTFunctions.functionName}_Read();
        if (c == '\n') break;
        if (c != '\r' && n < (uint8_t)(size - 1U)) line[n++] = c;
    }
    line[n] = '\0';
    return n;
}

bool LoRa_Command(const char *command, char *reply, uint8_t size)
{
    LoRa_SendCommand(command);
    return LoRa_ReadLine(reply, size, LORA_TIMEOUT) > 0U;
}

bool LoRa_ModuleRts(void)
{
    return LORA_RTS_PIN() != 0U;
}

void LoRa_SetCts(bool level)
{
    LORA_CTS_PIN(level ? 1 : 0);
}
