/*
 * TouchKey 2 click (ATtiny817 QTouch) driver - touchkey2_driver.c
 * UART configuration: ${uart_configuration}; the ATtiny817 sends the letter
 * of a pad ('A', 'B', 'C' or 'D') each time it is touched.
 */
#include "touchkey2_driver.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

void TOUCHKEY2_Reset(void)
{
<#if resetPinSettings??>
    volatile uint16_t i;

    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
    for (i = 0; i < 2000; i++) { }  /* hold RST low */
    ${resetPinSettings.setOutputLevelHigh}
    for (i = 0; i < 60000; i++) { } /* let the QTouch firmware start */
<#else>
    /* RST pin not enabled for this click: nothing to do */
</#if>
}

bool TOUCHKEY2_IsDataReady(void)
{
    return ${UARTFunctions.functionName}_is_rx_ready();
}

char TOUCHKEY2_GetKey(void)
{
    uint8_t c;

    if (!${UARTFunctions.functionName}_is_rx_ready()) {
        return TOUCHKEY2_NO_KEY;
    }
    c = ${UARTFunctions.functionName}_Read();
    if (c >= 'a' && c <= 'd') {
        c -= ('a' - 'A');
    }
    return (c >= 'A' && c <= 'D') ? (char)c : TOUCHKEY2_NO_KEY;
}
