/*
 * Touchpad click (MTCH6102) driver - touchpad.c
 */
#include "touchpad.h"
#include "${I2CFunctions.simpleheader}"
#include "${pinManagerHeader}"

static void TOUCHPAD_Wait(uint16_t loops)
{
    volatile uint16_t i;
    for (i = 0; i < loops; i++) { }
}

void TOUCHPAD_Reset(void)
{
<#if resetPinSettings??>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
    TOUCHPAD_Wait(1000);
    ${resetPinSettings.setOutputLevelHigh}
<#else>
    /* RST pin not enabled: the MTCH6102 runs from power-up */
</#if>
    TOUCHPAD_Wait(60000); /* MTCH6102 start-up */
}

void TOUCHPAD_Initialize(void)
{
<#if intPinSettings??>
    ${intPinSettings.setInput}
    ${intPinSettings.setDigital}
</#if>
    TOUCHPAD_Reset();
    ${I2CFunctions.write1ByteRegister}(TOUCHPAD_I2C_ADDRESS, MTCH6102_MODE, MTCH6102_MODE_FULL);
}

bool TOUCHPAD_IsTouched(void)
{
<#if intPinSettings??>
    if (!(${intPinSettings.getInputValue})) {
        return false; /* INT high while touched */
    }
</#if>
    return (${I2CFunctions.read1ByteRegister}(TOUCHPAD_I2C_ADDRESS, MTCH6102_TOUCHSTATE) & 0x01) != 0;
}

touchpad_point_t TOUCHPAD_GetTouch(void)
{
    uint8_t data[5];
    touchpad_point_t point;

    ${I2CFunctions.readDataBlock}(TOUCHPAD_I2C_ADDRESS, MTCH6102_TOUCHSTATE, data, sizeof(data));
    point.x = (uint16_t)(((uint16_t)data[1] << 4) | (data[3] >> 4));
    point.y = (uint16_t)(((uint16_t)data[2] << 4) | (data[3] & 0x0F));
    point.gesture = data[4];
    return point;
}
