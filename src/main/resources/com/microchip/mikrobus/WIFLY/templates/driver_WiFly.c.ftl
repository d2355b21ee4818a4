<#assign uart = UARTFunctions.functionName>
/*
 * WiFly click (RN-131) driver - WiFly.c
 * UART configuration: ${uart_configuration}
 */
#include <string.h>
#include "WiFly.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

static void WiFly_Pause(uint32_t loops)
{
    volatile uint32_t i;
    for (i = 0; i < loops; i++) { }
}

void WiFly_Initialize(void)
{
    ${hwResetPinSettings.setOutput}
    ${wakePinSettings.setOutput}
    ${ctsPinSettings.setOutput}
    ${rtsPinSettings.setInput}
    ${rtsPinSettings.setDigital}
    WiFly_SetReceiveReady(true);
    WiFly_Wake();
    WiFly_HardwareReset();
}

void WiFly_HardwareReset(void)
{
    ${hwResetPinSettings.setOutputLevelLow}
    WiFly_Pause(20000UL);
    ${hwResetPinSettings.setOutputLevelHigh}
    WiFly_Pause(WIFLY_TIMEOUT_SHORT);  /* module boot */
}

void WiFly_Wake(void)
{
    ${wakePinSettings.setOutputLevelHigh}
}

void WiFly_SetReceiveReady(bool ready)
{
    if (ready) {
        ${ctsPinSettings.setOutputLevelLow}
    } else {
        ${ctsPinSettings.setOutputLevelHigh}
    }
}

bool WiFly_ModuleReady(void)
{
    return (${rtsPinSettings.getInputValue}) == 0;
}

void WiFly_Write(const char *text)
{
    while (*text) {
        while (!${uart}_is_tx_ready()) { }
        ${uart}_Write((uint8_t)*text++);
    }
}

bool WiFly_WaitFor(const char *expected, uint32_t timeout)
{
    size_t length = strlen(expected);
    size_t matched = 0;

    while (timeout--) {
        if (${uart}_is_rx_ready()) {
            char c = (char)${uart}_Read();
            matched = (c == expected[matched]) ? matched + 1 : (c == expected[0]) ? 1 : 0;
            if (matched == length) {
                return true;
            }
        }
    }
    return false;
}

bool WiFly_EnterCommandMode(void)
{
    WiFly_Pause(WIFLY_TIMEOUT_SHORT);  /* guard time before and after $$$ */
    WiFly_Write("$$$");
    return WiFly_WaitFor("CMD", WIFLY_TIMEOUT_SHORT * 4);
}

bool WiFly_Command(const char *command, const char *expected, uint32_t timeout)
{
    WiFly_Write(command);
    WiFly_Write("\r");
    return WiFly_WaitFor(expected, timeout);
}
