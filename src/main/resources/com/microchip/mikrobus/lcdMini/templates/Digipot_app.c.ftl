<#assign csOk = !led7SegnCS2PinSetting.setOutputLevelLow?starts_with("/*")>
/*
 * LCD mini click - LCDMiniDrivers/digpot.c
 */
<#if isAVR == "true">
#include "../${portHeader}"
<#else>
#include <xc.h>
#include "../${pinManagerHeader}"
</#if>
#include "../${SPIFunctions.spiHeader}"
#include "digipot.h"

void digipot_initialize(void)
{
<#if csOk>
    ${led7SegnCS2PinSetting.setOutput}
    ${led7SegnCS2PinSetting.setOutputLevelHigh}
<#else>
    /* no nCS2 pin selected for the MCP4161 */
</#if>
}

void digipot_setWiper(uint16_t value)
{
    uint8_t frame[2];

    if (value > 256) {
        value = 256;
    }
    frame[0] = (uint8_t)(DIGIPOT_WIPER0_WRITE | ((value >> 8) & 0x03));
    frame[1] = (uint8_t)value;
    if (!${SPIFunctions.initHardware}()) {
        return;
    }
<#if csOk>
    ${led7SegnCS2PinSetting.setOutputLevelLow}
</#if>
    ${SPIFunctions.writeBlock}(frame, sizeof frame);
<#if csOk>
    ${led7SegnCS2PinSetting.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}
