/*
 * DAC 3 click driver - DAC3.c
 */
#include <stdint.h>
#include "DAC3.h"
#include "${I2CFunctions.simpleheader}"

static uint8_t dac3Config = DAC3_VREF_VDD | DAC3_POWER_ON | DAC3_GAIN_1X;

static void DAC3_WriteMemory(uint8_t command, uint8_t config, uint16_t value)
{
    uint8_t data[3];

    value &= 0x0FFF;
    data[0] = (uint8_t)(command | (config & 0x1F));
    data[1] = (uint8_t)(value >> 4);
    data[2] = (uint8_t)((value & 0x0F) << 4);
    ${I2CFunctions.writeNBytes}(DAC3_ADDRESS, data, 3);
}

void DAC3_Initialize(void)
{
    DAC3_Configure(DAC3_VREF_VDD | DAC3_POWER_ON | DAC3_GAIN_1X);
    DAC3_SetValue(0);
}

void DAC3_Configure(uint8_t config)
{
    uint8_t command = (uint8_t)(DAC3_CMD_WRITE_VOLATILE_CONFIG | (config & 0x1F));

    dac3Config = config;
    ${I2CFunctions.writeNBytes}(DAC3_ADDRESS, &command, 1);
}

void DAC3_SetValue(uint16_t value)
{
    /* fast write: 0 0 PD1 PD0 D11..D8, D7..D0 */
    uint8_t data[2];

    value &= 0x0FFF;
    data[0] = (uint8_t)(((dac3Config & 0x06) << 3) | (value >> 8));
    data[1] = (uint8_t)value;
    ${I2CFunctions.writeNBytes}(DAC3_ADDRESS, data, 2);
}

void DAC3_StoreValue(uint8_t config, uint16_t value)
{
    dac3Config = config;
    DAC3_WriteMemory(DAC3_CMD_WRITE_ALL_MEMORY, config, value);
}
