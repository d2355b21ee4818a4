/*
 * 4-20mA T click (MCP4921 DAC + XTR116) driver - TX420mA.c
 * SPI configuration: ${spi_configuration}
 */
#include "TX420mA.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

/* MCP4921 command nibble: channel A, ${buffered?lower_case} Vref, ${gain} gain, output active */
#define MCP4921_CHANNEL_A  0x0000
<#if buffered == "BUFFERED">
#define MCP4921_BUF        0x4000
<#else>
#define MCP4921_BUF        0x0000
</#if>
<#if gain == "1X">
#define MCP4921_GA         0x2000
<#else>
#define MCP4921_GA         0x0000
</#if>
#define MCP4921_ACTIVE     0x1000

void TX420mA_WriteDac(uint16_t code)
{
    uint16_t word = MCP4921_CHANNEL_A | MCP4921_BUF | MCP4921_GA | MCP4921_ACTIVE | (code & 0x0FFF);
    uint8_t frame[2];

    frame[0] = (uint8_t)(word >> 8);
    frame[1] = (uint8_t)word;
    if (!${SPIFunctions.initHardware}()) {
        return;
    }
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
    ${SPIFunctions.writeBlock}(frame, sizeof(frame));
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}

void TX420mA_SetCurrent(uint16_t microAmps)
{
    uint32_t code;

    if (microAmps < 4000) microAmps = 4000;
    if (microAmps > 20000) microAmps = 20000;
    code = TX420MA_CODE_4MA + ((uint32_t)(microAmps - 4000) * (TX420MA_CODE_20MA - TX420MA_CODE_4MA)) / 16000UL;
    TX420mA_WriteDac((uint16_t)code);
}
