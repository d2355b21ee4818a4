<#-- VL6180X needs a 2-byte index before a read: the register-less read of the same I2C driver -->
<#assign readNBytes = I2CFunctions.readDataBlock?replace("readDataBlock", "readNBytes")>
/*
 * LightRanger click (ST VL6180X time-of-flight proximity sensor, I2C)
 * File: LightRanger.c - register access, single-shot ranging, EN and INT (GPIO1) pins
 */
#include "LightRanger.h"
#include "${I2CFunctions.simpleheader}"
#include "${pinManagerHeader}"

void LR_WriteRegister(uint16_t index, uint8_t data)
{
    uint8_t frame[3];
    frame[0] = (uint8_t)(index >> 8);
    frame[1] = (uint8_t)index;
    frame[2] = data;
    ${I2CFunctions.writeNBytes}(LR_I2C_ADDRESS, frame, 3);
}

uint8_t LR_ReadRegister(uint16_t index)
{
    uint8_t frame[2];
    uint8_t value = 0;
    frame[0] = (uint8_t)(index >> 8);
    frame[1] = (uint8_t)index;
    ${I2CFunctions.writeNBytes}(LR_I2C_ADDRESS, frame, 2);
    ${readNBytes}(LR_I2C_ADDRESS, &value, 1);
    return value;
}

void LR_Initialize(void)
{
    volatile uint16_t wait;

    /* EN (GPIO0/CE) high brings the sensor out of standby */
    ${ENPinSettings.setOutput}
    ${ENPinSettings.setOutputLevelHigh}
    /* INT (GPIO1) is an open-drain, active-low interrupt */
    ${intPinSettings.setInput}
    for (wait = 0; wait < 5000u; wait++)
    {
    }

    if (LR_ReadRegister(LR_SYSTEM_FRESH_OUT_OF_RESET) == 1u)
    {
        LR_WriteRegister(LR_SYSTEM_MODE_GPIO1, 0x10u);            /* GPIO1: interrupt output, active low */
        LR_WriteRegister(LR_SYSTEM_INTERRUPT_CONFIG_GPIO, 0x04u); /* new range sample ready */
        LR_WriteRegister(LR_SYSTEM_FRESH_OUT_OF_RESET, 0x00u);
    }
    LR_WriteRegister(LR_SYSTEM_INTERRUPT_CLEAR, 0x07u);
}

void LR_StartRange(void)
{
    LR_WriteRegister(LR_SYSRANGE_START, 0x01u);   /* single-shot */
}

bool LR_IsRangeReady(void)
{
    if ((${intPinSettings.getInputValue}) == 0)
    {
        return true;                                /* GPIO1 pulled low */
    }
    return (LR_ReadRegister(LR_RESULT_INTERRUPT_STATUS_GPIO) & 0x07u) == 0x04u;
}

uint8_t LR_ReadRange(void)
{
    uint8_t range;

    LR_StartRange();
    while (!LR_IsRangeReady())
    {
    }
    range = LR_ReadRegister(LR_RESULT_RANGE_VAL);
    LR_WriteRegister(LR_SYSTEM_INTERRUPT_CLEAR, 0x07u);
    return range;
}
