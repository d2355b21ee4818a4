<#assign csOk = (spiSSPinSettings.setOutputLevelLow)?? && !spiSSPinSettings.setOutputLevelLow?starts_with("/*")>
<#assign rstOk = !led7SegnRESETPinSetting.setOutputLevelLow?starts_with("/*")>
/*
 * LCD mini click - LCDMiniDrivers/expander.c
 */
<#if isAVR == "true">
#include "../${portHeader}"
<#else>
#include <xc.h>
#include "../${pinManagerHeader}"
</#if>
#include "../${SPIFunctions.spiHeader}"
#include "../${DELAYFunctions.delayHeader}"
#include "expander.h"

<#if csOk>
#define EXPANDER_CS_High()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define EXPANDER_CS_Low()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip select pin selected for the MCP23S17 */
#define EXPANDER_CS_High()  do { } while (0)
#define EXPANDER_CS_Low()   do { } while (0)
</#if>

void expander_reset(void)
{
<#if rstOk>
    ${led7SegnRESETPinSetting.setOutputLevelLow}
    ${DELAYFunctions.delayMs}(1);
    ${led7SegnRESETPinSetting.setOutputLevelHigh}
<#else>
    /* no nRESET pin selected for the MCP23S17 */
</#if>
    ${DELAYFunctions.delayMs}(1);
}

void expander_initialize(void)
{
<#if csOk>
    ${spiSSPinSettings.setOutput}
</#if>
<#if rstOk>
    ${led7SegnRESETPinSetting.setOutput}
</#if>
    EXPANDER_CS_High();
    expander_reset();
    expander_writeRegister(EXPANDER_IOCON, 0x00);
    expander_writeRegister(EXPANDER_IODIRB, 0x00);   /* port B: LCD outputs */
    expander_writeRegister(EXPANDER_OLATB, 0x00);
}

void expander_writeRegister(uint8_t reg, uint8_t value)
{
    uint8_t frame[3] = { EXPANDER_OPCODE_WRITE, reg, value };

    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    EXPANDER_CS_Low();
    ${SPIFunctions.writeBlock}(frame, sizeof frame);
    EXPANDER_CS_High();
    ${SPIFunctions.spiClose}();
}

uint8_t expander_readRegister(uint8_t reg)
{
    uint8_t value;

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    EXPANDER_CS_Low();
    ${SPIFunctions.exchangeByte}(EXPANDER_OPCODE_READ);
    ${SPIFunctions.exchangeByte}(reg);
    value = ${SPIFunctions.exchangeByte}(0x00);
    EXPANDER_CS_High();
    ${SPIFunctions.spiClose}();
    return value;
}

void expander_setPortB(uint8_t value)
{
    expander_writeRegister(EXPANDER_OLATB, value);
}
