/* ADC click (MCP3204 4-channel 12-bit ADC) driver - adc_click.c */
#include "adc_click.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static const uint8_t channelSingle[4] = {
    ADC_CLICK_CH0_SINGLE, ADC_CLICK_CH1_SINGLE, ADC_CLICK_CH2_SINGLE, ADC_CLICK_CH3_SINGLE
};

void ADC_CLICK_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
}

uint16_t ADC_CLICK_ReadChannel(uint8_t channel)
{
    uint8_t high;
    uint8_t low;
    /* start bit, SGL/DIFF, D2 (0 on the MCP3204), then D1 D0 in the next byte */
    uint8_t command = 0x04 | (channelSingle[channel & 0x03] ? 0x02 : 0x00);

    ${SPIFunctions.initHardware}();
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
    ${SPIFunctions.exchangeByte}(command);
    high = ${SPIFunctions.exchangeByte}((uint8_t)((channel & 0x03) << 6)) & 0x0F;
    low = ${SPIFunctions.exchangeByte}(0x00);
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
    return ((uint16_t)high << 8) | low;
}
