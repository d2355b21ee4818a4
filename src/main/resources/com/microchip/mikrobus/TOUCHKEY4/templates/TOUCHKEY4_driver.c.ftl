/*
 * Touch Key 4 click (CAP1293) driver - TOUCHKEY4_driver.c
 */
#include "TOUCHKEY4_driver.h"
#include "${I2CFunctions.simpleheader}"
<#if intPinSettings??>
#include "${pinManagerHeader}"
</#if>

static uint8_t TOUCHKEY4_Read(uint8_t reg)
{
    return ${I2CFunctions.read1ByteRegister}(TOUCHKEY4_I2C_ADDRESS, reg);
}

static void TOUCHKEY4_Write(uint8_t reg, uint8_t value)
{
    ${I2CFunctions.write1ByteRegister}(TOUCHKEY4_I2C_ADDRESS, reg, value);
}

void TOUCHKEY4_Initialize(void)
{
<#if intPinSettings??>
    ${intPinSettings.setInput}
    ${intPinSettings.setDigital}
</#if>
    TOUCHKEY4_Write(TOUCHKEY4_INPUT_ENABLE, 0x07);   /* CS1..CS3 sensing */
    TOUCHKEY4_Write(TOUCHKEY4_INT_ENABLE, 0x07);     /* ALERT on all three */
    TOUCHKEY4_Write(TOUCHKEY4_REPEAT_ENABLE, 0x00);  /* one report per touch */
    TOUCHKEY4_Write(TOUCHKEY4_SENSITIVITY, 0x2F);    /* 32x sensitivity */
    TOUCHKEY4_Write(TOUCHKEY4_MAIN_CONTROL, 0x00);   /* active, clear INT */
}

bool TOUCHKEY4_IsPresent(void)
{
    return TOUCHKEY4_Read(TOUCHKEY4_PRODUCT_ID) == TOUCHKEY4_PRODUCT_ID_VAL;
}

uint8_t TOUCHKEY4_ReadTouched(void)
{
    uint8_t touched = TOUCHKEY4_Read(TOUCHKEY4_INPUT_STATUS) & 0x07;
    uint8_t control = TOUCHKEY4_Read(TOUCHKEY4_MAIN_CONTROL);

    if (control & 0x01) {
        TOUCHKEY4_Write(TOUCHKEY4_MAIN_CONTROL, control & (uint8_t)~0x01); /* clear INT */
    }
    return touched;
}

bool TOUCHKEY4_IsAlert(void)
{
<#if intPinSettings??>
    return !(${intPinSettings.getInputValue}); /* ALERT is active low */
<#else>
    return (TOUCHKEY4_Read(TOUCHKEY4_MAIN_CONTROL) & 0x01) != 0;
</#if>
}
