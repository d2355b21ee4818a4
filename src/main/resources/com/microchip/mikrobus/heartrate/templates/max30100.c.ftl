/*
 * Heart rate click - max30100.c
 */
#include "${I2CFunctions.simpleheader}"
#include "${DELAYFunctions.delayHeader}"
#include "max30100.h"

uint8_t MAX30100_Read(uint8_t reg)
{
    return ${I2CFunctions.read1ByteRegister}(MAX30100_ADDRESS, reg);
}

void MAX30100_Write(uint8_t reg, uint8_t value)
{
    ${I2CFunctions.write1ByteRegister}(MAX30100_ADDRESS, reg, value);
}

void MAX30100_Reset(void)
{
    MAX30100_Write(MAX30100_MODE_CONFIG, MAX30100_RESET);
    while (MAX30100_Read(MAX30100_MODE_CONFIG) & MAX30100_RESET) {
        ${DELAYFunctions.delayMs}(1);
    }
}

void MAX30100_SetMode(max30100_mode_t mode)
{
    uint8_t cfg = MAX30100_Read(MAX30100_MODE_CONFIG) & (uint8_t)~0x07;
    MAX30100_Write(MAX30100_MODE_CONFIG, cfg | (uint8_t)mode);
}

void MAX30100_SetSpO2(max30100_sample_rate_t rate, max30100_pulse_width_t width, uint8_t hiRes)
{
    MAX30100_Write(MAX30100_SPO2_CONFIG, (uint8_t)((hiRes ? MAX30100_SPO2_HI_RES_EN : 0) | ((uint8_t)rate << 2) | (uint8_t)width));
}

void MAX30100_SetLedCurrents(max30100_led_current_t red, max30100_led_current_t ir)
{
    MAX30100_Write(MAX30100_LED_CONFIG, (uint8_t)(((uint8_t)red << 4) | (uint8_t)ir));
}

void MAX30100_ClearFifo(void)
{
    MAX30100_Write(MAX30100_FIFO_WR_PTR, 0);
    MAX30100_Write(MAX30100_OVF_COUNTER, 0);
    MAX30100_Write(MAX30100_FIFO_RD_PTR, 0);
}

uint8_t MAX30100_SamplesAvailable(void)
{
    uint8_t wr = MAX30100_Read(MAX30100_FIFO_WR_PTR);
    uint8_t rd = MAX30100_Read(MAX30100_FIFO_RD_PTR);
    return (uint8_t)((wr - rd) & 0x0F);
}

void MAX30100_ReadFifo(uint16_t *ir, uint16_t *red)
{
    uint8_t data[4];
    ${I2CFunctions.readDataBlock}(MAX30100_ADDRESS, MAX30100_FIFO_DATA, data, sizeof data);
    *ir  = (uint16_t)(((uint16_t)data[0] << 8) | data[1]);
    *red = (uint16_t)(((uint16_t)data[2] << 8) | data[3]);
}

int16_t MAX30100_ReadTemperature(void)
{
    MAX30100_Write(MAX30100_MODE_CONFIG, MAX30100_Read(MAX30100_MODE_CONFIG) | MAX30100_TEMP_EN);
    ${DELAYFunctions.delayMs}(30);                       /* conversion takes 29 ms */
    return (int16_t)(((int8_t)MAX30100_Read(MAX30100_TEMP_INTEGER)) * 16 + (MAX30100_Read(MAX30100_TEMP_FRACTION) & 0x0F));
}
