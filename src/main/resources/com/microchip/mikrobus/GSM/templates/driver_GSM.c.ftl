<#macro outPin name lat tris>
<#local l = lat?keep_before(" ")><#local t = tris?keep_before(" ")>
<#if t?has_content>
#define ${name}_SetOutput()    (${t} = 0)
<#else>
#define ${name}_SetOutput()    ((void)0)  /* no ${name} pin selected */
</#if>
<#if l?has_content>
#define ${name}_Write(v)       (${l} = (v))
<#else>
#define ${name}_Write(v)       ((void)(v)) /* no ${name} pin selected */
</#if>
</#macro>
<#macro inPin name port tris idle>
<#local p = port?keep_before(" ")><#local t = tris?keep_before(" ")>
<#if t?has_content>
#define ${name}_SetInput()     (${t} = 1)
<#else>
#define ${name}_SetInput()     ((void)0)  /* no ${name} pin selected */
</#if>
<#if p?has_content>
#define ${name}_Read()         (${p})
<#else>
#define ${name}_Read()         (${idle})  /* no ${name} pin selected */
</#if>
</#macro>
/*
 * GSM click (Telit GL865-QUAD) - GSM_driver.c
 */
#include <string.h>
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${UARTFunctions.uartheader}"
#include "GSM_driver.h"

/* GSM click pins */
<@outPin "GSM_HWRESET" GSM_Reset_LAT GSM_Reset_TRIS/>
<@outPin "GSM_CTS" GSM_CTS_LAT GSM_CTS_TRIS/>
<@inPin "GSM_RTS" GSM_RTS_PORT GSM_RTS_TRIS "0"/>
<@inPin "GSM_POWER" GSM_Power_PORT GSM_Power_TRIS "1"/>
<@inPin "GSM_GP2" GSM_GP2_PORT GSM_GP2_TRIS "1"/>

static char gsmLine[GSM_LINE_MAX];

static void GSM_Wait(volatile uint32_t loops)
{
    while (loops--) { }
}

void GSM_Initialize(void)
{
    GSM_HWRESET_SetOutput();
    GSM_HWRESET_Write(0);
    GSM_CTS_SetOutput();
    GSM_CTS_Write(0);            /* host is ready to receive */
    GSM_RTS_SetInput();
    GSM_POWER_SetInput();
    GSM_GP2_SetInput();
    GSM_HardwareReset();
}

void GSM_HardwareReset(void)
{
    GSM_HWRESET_Write(1);        /* RESET# of the GL865 held low by the click transistor */
    GSM_Wait(200000UL);
    GSM_HWRESET_Write(0);
    GSM_Wait(2000000UL);         /* module start-up */
}

bool GSM_IsPoweredOn(void) { return GSM_POWER_Read() != 0; }
bool GSM_IsRinging(void)   { return GSM_GP2_Read() == 0; }
bool GSM_ModuleReady(void) { return GSM_RTS_Read() == 0; }

void GSM_SendCommand(const char *cmd)
{
    while (*cmd) {
        while (!${UARTFunctions.functionName}_is_tx_ready()) { }
        ${UARTFunctions.functionName}_Write((uint8_t)*cmd++);
    }
    ${UARTFunctions.functionName}_Write('\r');
}

bool GSM_WaitFor(const char *expected, uint32_t timeout)
{
    uint8_t n = 0;
    while (timeout--) {
        if (!${UARTFunctions.functionName}_is_rx_ready()) {
            continue;
        }
        char c = (char)${UARTFunctions.functionName}_Read();
        if (c == '\n') {
            gsmLine[n] = '\0';
            if (n && strstr(gsmLine, expected) != NULL) {
                return true;
            }
            n = 0;
        } else if (c != '\r' && n < GSM_LINE_MAX - 1) {
            gsmLine[n++] = c;
        }
    }
    return false;
}

bool GSM_Command(const char *cmd, const char *expected)
{
    GSM_SendCommand(cmd);
    return GSM_WaitFor(expected, GSM_RESPONSE_TIMEOUT);
}

const char *GSM_LastLine(void)
{
    return gsmLine;
}
