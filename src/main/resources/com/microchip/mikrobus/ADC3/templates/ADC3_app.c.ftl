/* ADC 3 click driver (MCP3428) - adc3.c */
#include "adc3.h"
#include "${I2CFunctions.simpleheader}"

#define ADC3_CFG_RDY        0x80   /* one-shot start / not-ready flag */

/* resolution and PGA gain chosen for each channel in MCC */
static const uint8_t adc3ChannelConfig[4] =
{
    ${ch1ResSelect} | ${ch1GainSelect},   /* CH1 */
    ${ch2ResSelect} | ${ch2GainSelect},   /* CH2 */
    ${ch3ResSelect} | ${ch3GainSelect},   /* CH3 */
    ${ch4ResSelect} | ${ch4GainSelect}    /* CH4 */
};

static uint8_t ADC3_Config(adc3_channel_t channel)
{
    return (uint8_t)channel | adc3ChannelConfig[(uint8_t)channel >> 5];
}

void ADC3_Initialize(void)
{
    uint8_t cfg = ADC3_Config(ADC3_CH1);   /* one-shot mode, CH1 */

    ${I2CFunctions.writeNBytes}(ADC3_I2C_ADDRESS, &cfg, 1);
}

int16_t ADC3_ReadChannel(adc3_channel_t channel)
{
    uint8_t cfg = ADC3_Config(channel) | ADC3_CFG_RDY;
    uint8_t rx[3];

    ${I2CFunctions.writeNBytes}(ADC3_I2C_ADDRESS, &cfg, 1);   /* start one conversion */
    cfg &= (uint8_t)~ADC3_CFG_RDY;
    do
    {
        /* writing the config with RDY = 0 does not restart; read data + config */
        ${I2CFunctions.readDataBlock}(ADC3_I2C_ADDRESS, cfg, rx, sizeof(rx));
    } while (rx[2] & ADC3_CFG_RDY);

    return (int16_t)(((uint16_t)rx[0] << 8) | rx[1]);
}

int32_t ADC3_ToMicrovolts(adc3_channel_t channel, int16_t code)
{
    uint8_t cfg = adc3ChannelConfig[(uint8_t)channel >> 5];
    int32_t lsb_nV;

    switch (cfg & 0x0C)
    {
        case SPS240_12B: lsb_nV = 1000000L; break;   /* 1 mV */
        case SPS60_14B:  lsb_nV = 250000L;  break;   /* 250 uV */
        default:         lsb_nV = 62500L;   break;   /* 62.5 uV */
    }
    lsb_nV >>= (cfg & 0x03);   /* divide by PGA gain */
    return ((int32_t)code * lsb_nV) / 1000L;   /* fits: code x LSB < 2^31 */
}
