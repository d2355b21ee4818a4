<#assign pdLat = WiFi3_PowerDown_LAT?trim?keep_before(" ")>
<#assign pdTris = WiFi3_PowerDown_TRIS?trim?keep_before(" ")>
<#assign g15Lat = WiFi3_GPIO15_LAT?trim?keep_before(" ")>
<#assign g15Tris = WiFi3_GPIO15_TRIS?trim?keep_before(" ")>
/*
 * WiFi3 click (ESP8266) driver - WiFi3_driver.c
 * UART configuration: ${uart_configuration} (AT command set)
 */
#include <string.h>
#include "WiFi3_driver.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

void WiFi3_Initialize(void)
{
    volatile uint32_t i;

<#if g15Lat?has_content>
    ${g15Lat} = 0;        /* GPIO15 low: boot from flash */
<#else>
    /* GPIO15 pin not selected: keep it pulled low on the board */
</#if>
<#if g15Tris?has_content>
    ${g15Tris} = 0;
</#if>
<#if pdTris?has_content>
    ${pdTris} = 0;        /* PowerDown (CH_PD) output */
</#if>
    WiFi3_PowerDown(true);
    for (i = 0; i < 20000UL; i++) { }
    WiFi3_PowerDown(false);
    (void)WiFi3_WaitFor("ready", WIFI3_TIMEOUT_LONG);
}

void WiFi3_PowerDown(bool down)
{
<#if pdLat?has_content>
    ${pdLat} = down ? 0 : 1;  /* CH_PD high enables the module */
<#else>
    (void)down; /* PowerDown pin not selected */
</#if>
}

void WiFi3_SendCommand(const char *command)
{
    while (*command) {
        while (!${UARTFunctions.functionName}_is_tx_ready()) { }
        ${UARTFunctions.functionName}_Write((uint8_t)*command++);
    }
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write('\r');
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write('\n');
}

bool WiFi3_WaitFor(const char *expected, uint32_t timeout)
{
    size_t length = strlen(expected);
    size_t matched = 0;

    while (timeout--) {
        if (${UARTFunctions.functionName}_is_rx_ready()) {
            char c = (char)${UARTFunctions.functionName}_Read();
            matched = (c == expected[matched]) ? matched + 1 : (c == expected[0]) ? 1 : 0;
            if (matched == length) {
                return true;
            }
        }
    }
    return false;
}

bool WiFi3_Command(const char *command, const char *expected, uint32_t timeout)
{
    WiFi3_SendCommand(command);
    return WiFi3_WaitFor(expected, timeout);
}
