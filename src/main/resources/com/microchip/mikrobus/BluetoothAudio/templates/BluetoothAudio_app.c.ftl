/* BT Audio click driver (RN52 ASCII command interface) - BTA.c */
#include "BTA.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"
<#if isAVR == "true">
#include <util/delay.h>
#define BTA_DELAY_1MS()   _delay_ms(1)
<#else>
#include "mcc.h"          /* _XTAL_FREQ for __delay_ms */
#define BTA_DELAY_1MS()   __delay_ms(1)
</#if>

/* UART configuration "${uart_configuration}": 9600 baud, 8N1, interrupt driven */
#define BTA_UART_WRITE(c)   ${UARTFunctions.functionName}_Write(c)
#define BTA_UART_READ()     ${UARTFunctions.functionName}_Read()
#define BTA_UART_RX_READY() ${UARTFunctions.functionName}_is_rx_ready()
#define BTA_UART_TX_READY() ${UARTFunctions.functionName}_is_tx_ready()

void BTA_WaitMs(uint16_t ms)
{
    while (ms--)
    {
        BTA_DELAY_1MS();
    }
}

/* waits for a line starting with 'expect'; 'A' of "AOK" or 'C' of "CMD" */
static bool BTA_WaitFor(char expect, uint16_t timeoutMs)
{
    bool matched = false;
    bool lineStart = true;
    char c;

    while (timeoutMs)
    {
        if (!BTA_UART_RX_READY())
        {
            BTA_WaitMs(1);
            timeoutMs--;
            continue;
        }
        c = (char)BTA_UART_READ();
        if (lineStart && c == expect)
        {
            matched = true;
        }
        if (c == '\n')
        {
            if (matched)
            {
                return true;
            }
            lineStart = true;
        }
        else
        {
            lineStart = false;
        }
    }
    return false;
}

void BTA_Initialize(void)
{
    ${rstPinSettings.setOutput}
    ${pwrPinSettings.setOutput}
    ${cmdPinSettings.setOutput}
    ${eventPinSettings.setInput}

    ${rstPinSettings.setOutputLevelLow}
    BTA_WaitMs(10);
    ${rstPinSettings.setOutputLevelHigh}
    ${pwrPinSettings.setOutputLevelHigh}
    BTA_WaitMs(1000);                  /* RN52 boot */
    ${cmdPinSettings.setOutputLevelLow}
    BTA_WaitFor('C', BTA_RESPONSE_TIMEOUT_MS);   /* "CMD" */
}

bool BTA_SendCommand(const char *command)
{
    while (*command)
    {
        while (!BTA_UART_TX_READY())
        {
        }
        BTA_UART_WRITE((uint8_t)*command++);
    }
    BTA_UART_WRITE('\r');
    return BTA_WaitFor('A', BTA_RESPONSE_TIMEOUT_MS);
}

bool BTA_PlayPause(void)
{
    return BTA_SendCommand("AP");
}

bool BTA_NextTrack(void)
{
    return BTA_SendCommand("AT+");
}

bool BTA_EventPending(void)
{
    return !(${eventPinSettings.getInputValue});   /* event indicator, active low */
}
