<#macro outPin name lat tris>
<#local l = lat?keep_before(" ")><#local t = tris?keep_before(" ")>
<#if t?has_content>
#define ${name}_SetOutput()  (${t} = 0)
<#else>
#define ${name}_SetOutput()  ((void)0)   /* no ${name} pin selected */
</#if>
<#if l?has_content>
#define ${name}_Write(v)     (${l} = (v))
<#else>
#define ${name}_Write(v)     ((void)(v)) /* no ${name} pin selected */
</#if>
</#macro>
<#macro inPin name port tris idle>
<#local p = port?keep_before(" ")><#local t = tris?keep_before(" ")>
<#if t?has_content>
#define ${name}_SetInput()   (${t} = 1)
<#else>
#define ${name}_SetInput()   ((void)0)   /* no ${name} pin selected */
</#if>
<#if p?has_content>
#define ${name}_Read()       (${p})
<#else>
#define ${name}_Read()       (${idle})   /* no ${name} pin selected */
</#if>
</#macro>
/*
 * GSM2 click (Quectel M95) - GSM2_driver.c
 */
#include <string.h>
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${UARTFunctions.uartheader}"
#include "GSM2_driver.h"

/* GSM2 click pins */
<@outPin "GSM2_PWRKEY" GSM2_PowerKey_LAT GSM2_PowerKey_TRIS/>
<@outPin "GSM2_CTS" GSM2_CTS_LAT GSM2_CTS_TRIS/>
<@inPin "GSM2_RTS" GSM2_RTS_PORT GSM2_RTS_TRIS "0"/>
<@inPin "GSM2_STATUS" GSM2_Status_PORT GSM2_Status_TRIS "1"/>
<@inPin "GSM2_RI" GSM2_RingIndicator_PORT GSM2_RingIndicator_TRIS "1"/>

static char gsm2Line[GSM2_LINE_MAX];

static void GSM2_Wait(volatile uint32_t loops)
{
    while (loops--) { }
}

void GSM2_Initialize(void)
{
    GSM2_PWRKEY_SetOutput();
    GSM2_PWRKEY_Write(0);
    GSM2_CTS_SetOutput();
    GSM2_CTS_Write(0);            /* host is ready to receive */
    GSM2_RTS_SetInput();
    GSM2_STATUS_SetInput();
    GSM2_RI_SetInput();
}

bool GSM2_IsOn(void)        { return GSM2_STATUS_Read() != 0; }
bool GSM2_IsRinging(void)   { return GSM2_RI_Read() == 0; }
bool GSM2_ModuleReady(void) { return GSM2_RTS_Read() == 0; }

bool GSM2_PowerOn(void)
{
    uint32_t wait = 4000000UL;
    if (GSM2_IsOn()) {
        return true;
    }
    GSM2_PWRKEY_Write(1);         /* PWRKEY low for > 0.6 s at the M95 */
    GSM2_Wait(1500000UL);
    GSM2_PWRKEY_Write(0);
    while (!GSM2_IsOn() && wait--) { }
    return GSM2_IsOn();
}

void GSM2_SendCommand(const char *cmd)
{
    while (*cmd) {
        while (!${UARTFunctions.functionName}_is_tx_ready()) { }
        ${UARTFunctions.functionName}_Write((uint8_t)*cmd++);
    }
    ${UARTFunctions.functionName}_Write('\r');
}

bool GSM2_WaitFor(const char *expected, uint32_t timeout)
{
    uint8_t n = 0;
    while (timeout--) {
        if (!${UARTFunctions.functionName}_is_rx_ready()) {
            continue;
        }
        char c = (char)${UARTFunctions.functionName}_Read();
        if (c == '\n') {
            gsm2Line[n] = '\0';
            if (n && strstr(gsm2Line, expected) != NULL) {
                return true;
            }
            n = 0;
        } else if (c != '\r' && n < GSM2_LINE_MAX - 1) {
            gsm2Line[n++] = c;
        }
    }
    return false;
}

bool GSM2_Command(const char *cmd, const char *expected)
{
    GSM2_SendCommand(cmd);
    return GSM2_WaitFor(expected, GSM2_RESPONSE_TIMEOUT);
}

const char *GSM2_LastLine(void)
{
    return gsm2Line;
}
