/*
 * MCP16331 click: MCP4921 12-bit DAC (SPI)
 * File: MCP4921.c - writes the DAC through SPI configuration ${spi_configuration} (mode 0)
 */
#include <stdbool.h>
#include "MCP4921.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static uint16_t dacCode = 0;

static void MCP4921_Select(bool on)
{
<#if spiSSPinSettings??>
    if (on)
    {
        ${spiSSPinSettings.setOutputLevelLow}
    }
    else
    {
        ${spiSSPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)on;   /* no chip select pin chosen for the MCP4921 */
</#if>
}

static void MCP4921_Send(uint16_t command)
{
    if (!${SPIFunctions.initHardware}())
    {
        return;
    }
    MCP4921_Select(true);
    ${SPIFunctions.exchangeByte}((uint8_t)(command >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)command);
    MCP4921_Select(false);
    ${SPIFunctions.spiClose}();
}

void MCP4921_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    MCP4921_Select(false);
}

void MCP4921_Write(uint16_t code)
{
    if (code > MCP4921_MAX_CODE)
    {
        code = MCP4921_MAX_CODE;
    }
    dacCode = code;
    MCP4921_Send(MCP4921_CMD_ACTIVE | code);
}

uint16_t MCP4921_GetCode(void)
{
    return dacCode;
}

void MCP4921_Shutdown(void)
{
    MCP4921_Send(0x2000u);     /* SHDN bit clear: output high impedance */
}
