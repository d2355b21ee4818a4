/* MIC33153 click - MCP4921.c (SPI configuration "${spi_configuration}", mode 0) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "MCP4921.h"
#include "${SPIFunctions.spiHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if spiSSPinSettings??>
#define MCP4921_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define MCP4921_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define MCP4921_CS_LOW()   do { } while (0) /* no chip select pin chosen */
#define MCP4921_CS_HIGH()  do { } while (0)
</#if>

static void MCP4921_Send(uint16_t word)
{
    if (!${SPIFunctions.initHardware}())
    {
        return;     /* bus busy */
    }
    MCP4921_CS_LOW();
    ${SPIFunctions.exchangeByte}((uint8_t)(word >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)(word & 0xFFU));
    MCP4921_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void MCP4921_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    MCP4921_CS_HIGH();
}

void MCP4921_Write(uint16_t code)
{
    if (code > MCP4921_MAX_CODE)
    {
        code = MCP4921_MAX_CODE;
    }
    MCP4921_Send(MCP4921_CFG_ACTIVE | MCP4921_CFG_GAIN_1X | code);
}

void MCP4921_Shutdown(void)
{
    MCP4921_Send(MCP4921_CFG_GAIN_1X);  /* SHDN = 0: output high impedance */
}
