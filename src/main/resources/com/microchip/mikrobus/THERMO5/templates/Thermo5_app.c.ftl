/*
 * Thermo 5 click (EMC1414) driver - Thermo5.c
 */
#include "Thermo5.h"
#include "${I2CFunctions.simpleheader}"
#include "${DELAYFunctions.delayHeader}"
#include "${pinManagerHeader}"

#define EMC1414_STATUS        0x02
#define EMC1414_CONFIG_WRITE  0x09
#define EMC1414_CONV_RATE     0x0A
#define EMC1414_CHANNEL_MASK  0x1F

static const uint8_t thermo5_high_reg[4] = { 0x00, 0x01, 0x23, 0x2A };
static const uint8_t thermo5_low_reg[4]  = { 0x29, 0x10, 0x24, 0x2B };

void Thermo5_Initialize(void)
{
    ${alertPinSettings.setInput}
    ${alertPinSettings.setDigital}
    ${I2CFunctions.write1ByteRegister}(THERMO5_I2C_ADDRESS, EMC1414_CONFIG_WRITE, THERMO5_CONFIG);
    ${I2CFunctions.write1ByteRegister}(THERMO5_I2C_ADDRESS, EMC1414_CHANNEL_MASK, THERMO5_CHANNEL_MASK);
    ${I2CFunctions.write1ByteRegister}(THERMO5_I2C_ADDRESS, EMC1414_CONV_RATE, 0x06); /* 4 conversions/s */
    ${DELAYFunctions.delayMs}(300);
}

float Thermo5_ReadTemperature(thermo5_diode_t diode)
{
    uint8_t high = ${I2CFunctions.read1ByteRegister}(THERMO5_I2C_ADDRESS, thermo5_high_reg[diode]);
    uint8_t low = ${I2CFunctions.read1ByteRegister}(THERMO5_I2C_ADDRESS, thermo5_low_reg[diode]);
    float temperature = (float)high + (float)(low >> 5) * 0.125f;

    if (THERMO5_CONFIG & 0x04) {
        temperature -= 64.0f;   /* extended range: offset binary */
    } else if (high & 0x80) {
        temperature -= 256.0f;  /* default range: two's complement */
    }
    return temperature;
}

uint8_t Thermo5_ReadStatus(void)
{
    return ${I2CFunctions.read1ByteRegister}(THERMO5_I2C_ADDRESS, EMC1414_STATUS);
}

bool Thermo5_IsAlertActive(void)
{
    return !(${alertPinSettings.getInputValue}); /* ALERT is active low */
}
