/*
 * LED Flash 2 click (MIC2870 flash LED driver, I2C)
 * File: LEDFlash2.c - registers over I2C, FEN/TEN trigger pins, FI and EN pins
 */
#include "LEDFlash2.h"
#include "${I2CFunctions.simpleheader}"
#include "${pinManagerHeader}"

static uint8_t flashCurrent = 0;
static uint8_t torchCurrent = 0;

void LEDFlash2_Initialize(void)
{
    /* EN: switch the MIC2870 on */
    ${ENPinSettings.setOutput}
    ${ENPinSettings.setOutputLevelHigh}
    /* FEN and TEN trigger pins idle low */
    ${FENPinSettings.setOutput}
    ${FENPinSettings.setOutputLevelLow}
    ${TENPinSettings.setOutput}
    ${TENPinSettings.setOutputLevelLow}
    /* FI is read back */
    ${FIPinSettings.setInput}

    LEDFlash2_SetFlashCurrent(0x10u);
    LEDFlash2_SetTorchCurrent(0x04u);
}

void LEDFlash2_SetFlashCurrent(uint8_t level)
{
    flashCurrent = level & LEDFLASH2_CURRENT_MASK;
    ${I2CFunctions.write1ByteRegister}(LEDFLASH2_I2C_ADDRESS, LEDFLASH2_REG_FEN_FCUR, flashCurrent);
}

void LEDFlash2_SetTorchCurrent(uint8_t level)
{
    torchCurrent = level & LEDFLASH2_CURRENT_MASK;
    ${I2CFunctions.write1ByteRegister}(LEDFLASH2_I2C_ADDRESS, LEDFLASH2_REG_TEN_TCUR, torchCurrent);
}

void LEDFlash2_SetFlashTimer(uint8_t value)
{
    ${I2CFunctions.write1ByteRegister}(LEDFLASH2_I2C_ADDRESS, LEDFLASH2_REG_FTMR, value);
}

void LEDFlash2_FlashEnable(bool on)
{
    if (on)
    {
        ${FENPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${FENPinSettings.setOutputLevelLow}
    }
    ${I2CFunctions.write1ByteRegister}(LEDFLASH2_I2C_ADDRESS, LEDFLASH2_REG_FEN_FCUR,
            (uint8_t)(flashCurrent | (on ? LEDFLASH2_ENABLE_BIT : 0u)));
}

void LEDFlash2_TorchEnable(bool on)
{
    if (on)
    {
        ${TENPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${TENPinSettings.setOutputLevelLow}
    }
    ${I2CFunctions.write1ByteRegister}(LEDFLASH2_I2C_ADDRESS, LEDFLASH2_REG_TEN_TCUR,
            (uint8_t)(torchCurrent | (on ? LEDFLASH2_ENABLE_BIT : 0u)));
}

bool LEDFlash2_IsFlashInhibited(void)
{
    return (${FIPinSettings.getInputValue}) != 0;
}

bool LEDFlash2_IsEnabled(void)
{
    return (${ENPinSettings.getInputValue}) != 0;
}
