<#assign csOk = (spiSSPinSettings.setOutputLevelLow)?? && !spiSSPinSettings.setOutputLevelLow?starts_with("/*")>
/*
 * 8x8 G click - MAX7219.c
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${SPIFunctions.spiHeader}"
#include "MAX7219.h"

<#if csOk>
#define MAX7219_CS_Output()  do { ${spiSSPinSettings.setOutput} } while (0)
#define MAX7219_CS_High()    do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define MAX7219_CS_Low()     do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip select (LOAD) pin selected for 8x8 G click */
#define MAX7219_CS_Output()  do { } while (0)
#define MAX7219_CS_High()    do { } while (0)
#define MAX7219_CS_Low()     do { } while (0)
</#if>

void MAX7219_Write(uint8_t reg, uint8_t data)
{
    uint8_t frame[2] = { reg, data };

    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    MAX7219_CS_Low();
    ${SPIFunctions.writeBlock}(frame, sizeof frame);
    MAX7219_CS_High();                   /* data loaded on the rising edge of LOAD */
    ${SPIFunctions.spiClose}();
}

void MAX7219_Initialize(void)
{
    uint8_t digit;

    MAX7219_CS_Output();
    MAX7219_CS_High();
    MAX7219_Write(MAX7219_DISPLAY_TEST, 0x00);
    MAX7219_Write(MAX7219_DECODE_MODE, 0x00);   /* raw segments: one byte per row */
    MAX7219_Write(MAX7219_SCAN_LIMIT, 0x07);    /* all 8 rows */
    MAX7219_SetIntensity(0x04);
    for (digit = 0; digit < 8; digit++) {
        MAX7219_Write((uint8_t)(MAX7219_DIGIT0 + digit), 0x00);
    }
    MAX7219_Shutdown(0);
}

void MAX7219_SetIntensity(uint8_t level)
{
    MAX7219_Write(MAX7219_INTENSITY, level & 0x0F);
}

void MAX7219_Shutdown(uint8_t off)
{
    MAX7219_Write(MAX7219_SHUTDOWN, off ? 0x00 : 0x01);
}
