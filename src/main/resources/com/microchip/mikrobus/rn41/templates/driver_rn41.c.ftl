/*
 * Bluetooth click (RN-41): bluetooth.c
 * RN-41 ASCII command interface over ${UARTFunctions.functionName}, with hardware flow control lines.
 */
<#assign U = UARTFunctions.functionName>
<#assign ctsLat = rn41_CTS_LAT?keep_before(" ")>
<#assign ctsTris = rn41_CTS_TRIS?keep_before(" ")>
<#assign rtsPort = rn41_RTS_PORT?keep_before(" ")>
<#assign rtsTris = rn41_RTS_TRIS?keep_before(" ")>
<#assign rstLat = rn41_HwReset_LAT?keep_before(" ")>
<#assign rstTris = rn41_HwReset_TRIS?keep_before(" ")>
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
#include "bluetooth.h"

/* CTS (MCU output): driven low so the RN-41 may send */
<#if ctsLat?has_content>
#define BT_CTS_OUTPUT()   (${ctsTris} = 0)
#define BT_CTS_SET(v)     (${ctsLat} = (v))
<#else>
#define BT_CTS_OUTPUT()   /* no CTS pin selected */
#define BT_CTS_SET(v)     /* no CTS pin selected */
</#if>
/* RTS (MCU input): high while the RN-41 cannot take more data */
<#if rtsPort?has_content>
#define BT_RTS_INPUT()    (${rtsTris} = 1)
#define BT_RTS_BUSY()     (${rtsPort})
<#else>
#define BT_RTS_INPUT()    /* no RTS pin selected */
#define BT_RTS_BUSY()     0
</#if>
/* RST (MCU output): active low hardware reset */
<#if rstLat?has_content>
#define BT_RST_OUTPUT()   (${rstTris} = 0)
#define BT_RST_SET(v)     (${rstLat} = (v))
<#else>
#define BT_RST_OUTPUT()   /* no reset pin selected */
#define BT_RST_SET(v)     /* no reset pin selected */
</#if>

static void bt_wait(volatile uint32_t loops)
{
    while (loops--) { }
}

static bool bt_expect(const char *resp)
{
    const char *p = resp;
    uint32_t timeout = 600000UL;

    while (*p && timeout--) {
        if (${U}_is_rx_ready()) {
            char c = (char)${U}_Read();
            p = (c == *p) ? p + 1 : ((c == *resp) ? resp + 1 : resp);
        }
    }
    return *p == '\0';
}

void bluetooth_HwReset(void)
{
    BT_RST_SET(0);
    bt_wait(20000UL);
    BT_RST_SET(1);
    bt_wait(400000UL);          /* RN-41 boot time */
}

void bluetooth_Initialize(void)
{
    BT_RST_OUTPUT();
    BT_CTS_OUTPUT();
    BT_RTS_INPUT();
    BT_CTS_SET(0);
    bluetooth_HwReset();
}

bool bluetooth_DataReady(void)
{
    return ${U}_is_rx_ready();
}

uint8_t bluetooth_Read(void)
{
    return ${U}_Read();
}

void bluetooth_Write(uint8_t data)
{
    while (BT_RTS_BUSY()) { }
    while (!${U}_is_tx_ready()) { }
    ${U}_Write(data);
}

void bluetooth_WriteString(const char *str)
{
    while (*str) {
        bluetooth_Write((uint8_t)*str++);
    }
}

bool bluetooth_EnterCommandMode(void)
{
    bluetooth_WriteString("$$$");
    return bt_expect("CMD");
}

bool bluetooth_SendCommand(const char *cmd, const char *expected)
{
    bluetooth_WriteString(cmd);
    bluetooth_WriteString("\r");
    return bt_expect(expected);
}

bool bluetooth_ExitCommandMode(void)
{
    return bluetooth_SendCommand("---", "END");
}
