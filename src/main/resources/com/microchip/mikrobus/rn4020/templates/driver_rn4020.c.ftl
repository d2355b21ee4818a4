/* BLE2 click - BLE2_driver.c (UART configuration "${uart_configuration}": 115200 8N1) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include <string.h>
#include "BLE2_driver.h"
#include "${UARTFunctions.uartheader}"
#include "${DELAYFunctions.delayHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

static void BLE2_WriteByte(uint8_t b)
{
    while (!${UARTFunctions.functionName}_is_tx_ready()) { }
    ${UARTFunctions.functionName}_Write(b);
}

void BLE2_SendCommand(const char *command)
{
    BLE2_SendString(command);
    BLE2_WriteByte('\r');
    BLE2_WriteByte('\n');
}

uint8_t BLE2_ReadLine(char *line, uint8_t size, uint16_t timeoutMs)
{
    uint8_t n = 0U;
    char c;

    while (timeoutMs > 0U)
    {
        if (!${UARTFunctions.functionName}_is_rx_ready())
        {
            ${DELAYFunctions.delayMs}(1);
            timeoutMs--;
            continue;
        }
        c = (char)${UARTFunctions.functionName}_Read();
        if (c == '\n') break;
        if (c != '\r' && n < (uint8_t)(size - 1U)) line[n++] = c;
    }
    line[n] = '\0';
    return n;
}

bool BLE2_Command(const char *command, const char *expected)
{
    char reply[BLE2_LINE_MAX];

    BLE2_SendCommand(command);
    return (BLE2_ReadLine(reply, sizeof(reply), 1000U) > 0U) && (strcmp(reply, expected) == 0);
}

bool BLE2_Initialize(void)
{
    char reply[BLE2_LINE_MAX];
    bool ok;

    ${connPinSettings.setInput}
    ${cmdMldpPinSettings.setOutput}
    ${wakePinSettings.setOutput}
    BLE2_EnterCommand();
    ${wakePinSettings.setOutputLevelHigh}    /* wake: the module answers "CMD" */
    (void)BLE2_ReadLine(reply, sizeof(reply), 1000U);

    ok = BLE2_Command("SF,1", "AOK")                          /* factory settings */
      && BLE2_Command("SS,C0000000", "AOK")                   /* device info + battery services */
      && BLE2_Command("SR,30000000", "AOK")                   /* auto-advertise, MLDP support */
      && BLE2_Command("SN," BLE2_DEVICE_NAME, "AOK");
    BLE2_SendCommand("R,1");                                  /* reboot to apply: "Reboot", "CMD" */
    (void)BLE2_ReadLine(reply, sizeof(reply), 2000U);
    (void)BLE2_ReadLine(reply, sizeof(reply), 2000U);
    return ok;
}

bool BLE2_IsConnected(void)
{
    return (${connPinSettings.getInputValue}) != 0U;
}

void BLE2_EnterMldp(void)
{
    ${cmdMldpPinSettings.setOutputLevelHigh}
}

void BLE2_EnterCommand(void)
{
    ${cmdMldpPinSettings.setOutputLevelLow}
}

void BLE2_SendString(const char *text)
{
    while (*text != '\0')
    {
        BLE2_WriteByte((uint8_t)*text++);
    }
}

void BLE2_SendData(const uint8_t *data, uint16_t length)
{
    while (length-- > 0U)
    {
        BLE2_WriteByte(*data++);
    }
}

bool BLE2_DataAvailable(void)
{
    return ${UARTFunctions.functionName}_is_rx_ready();
}

uint8_t BLE2_ReadByte(void)
{
    return ${UARTFunctions.functionName}_Read();
}
