/*
 * Thumbstick click (MCP3204 12-bit ADC) driver - ThumbStick_driver.c
 * SPI configuration: ${spi_configuration}
 */
#include "ThumbStick_driver.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static void MCP3204_Select(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
<#else>
    /* no chip select pin chosen for the Thumbstick click */
</#if>
}

static void MCP3204_Deselect(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
<#else>
    /* no chip select pin chosen for the Thumbstick click */
</#if>
}

uint16_t MCP3204_ReadChannel(uint8_t channel)
{
    uint8_t frame[3];

    frame[0] = 0x06 | ((channel >> 2) & 0x01);   /* start bit, single ended, D2 */
    frame[1] = (uint8_t)((channel & 0x03) << 6); /* D1, D0 */
    frame[2] = 0x00;

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    MCP3204_Select();
    ${SPIFunctions.exchangeBlock}(frame, sizeof(frame));
    MCP3204_Deselect();
    ${SPIFunctions.spiClose}();

    return (uint16_t)(((uint16_t)(frame[1] & 0x0F) << 8) | frame[2]);
}

bool ThumbStick_IsPressed(void)
{
    return !(${stickPressPinSetting.getInputValue}); /* pressed pulls the line low */
}
