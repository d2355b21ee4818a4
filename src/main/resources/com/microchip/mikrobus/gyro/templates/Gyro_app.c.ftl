<#assign useI2C = I2CFunctions?? && GYRO_I2C_ADDRESS??>
<#assign useSPI = !useI2C && SPIFunctions??>
<#assign csOk = useSPI && (spiSSPinSettings.setOutputLevelLow)?? && !spiSSPinSettings.setOutputLevelLow?starts_with("/*")>
/*
 * Gyro click (ST L3GD20) - gyro.c
 */
#include "gyro.h"
<#if useI2C>
#include "${I2CFunctions.simpleheader}"

#define GYRO_I2C_ADDRESS ${GYRO_I2C_ADDRESS}
#define GYRO_AUTO_INC    0x80   /* MSB of the sub-address: address auto-increment */

uint8_t Gyro_ReadRegister(uint8_t reg)
{
    return ${I2CFunctions.read1ByteRegister}(GYRO_I2C_ADDRESS, reg);
}

void Gyro_WriteRegister(uint8_t reg, uint8_t value)
{
    ${I2CFunctions.write1ByteRegister}(GYRO_I2C_ADDRESS, reg, value);
}

static void Gyro_ReadBlock(uint8_t reg, uint8_t *data, uint8_t len)
{
    ${I2CFunctions.readDataBlock}(GYRO_I2C_ADDRESS, reg | GYRO_AUTO_INC, data, len);
}
<#elseif useSPI>
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${SPIFunctions.spiHeader}"

#define GYRO_SPI_READ    0x80
#define GYRO_SPI_AUTO    0x40
<#if csOk>
#define GYRO_CS_High()   do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define GYRO_CS_Low()    do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip select pin selected for Gyro click */
#define GYRO_CS_High()   do { } while (0)
#define GYRO_CS_Low()    do { } while (0)
</#if>

static void Gyro_Transfer(uint8_t command, uint8_t *data, uint8_t len)
{
    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    GYRO_CS_Low();
    ${SPIFunctions.exchangeByte}(command);
    ${SPIFunctions.exchangeBlock}(data, len);
    GYRO_CS_High();
    ${SPIFunctions.spiClose}();
}

uint8_t Gyro_ReadRegister(uint8_t reg)
{
    uint8_t value = 0;
    Gyro_Transfer(GYRO_SPI_READ | reg, &value, 1);
    return value;
}

void Gyro_WriteRegister(uint8_t reg, uint8_t value)
{
    Gyro_Transfer(reg & 0x3F, &value, 1);
}

static void Gyro_ReadBlock(uint8_t reg, uint8_t *data, uint8_t len)
{
    Gyro_Transfer(GYRO_SPI_READ | GYRO_SPI_AUTO | reg, data, len);
}
<#else>
#error "Gyro click: enable its I2C or SPI bus"
</#if>

bool Gyro_Initialize(void)
{
<#if csOk>
    ${spiSSPinSettings.setOutput}
    GYRO_CS_High();
</#if>
    if (Gyro_ReadRegister(GYRO_WHO_AM_I) != GYRO_WHO_AM_I_ID) {
        return false;
    }
    Gyro_WriteRegister(GYRO_CTRL_REG4, 0x00);   /* 250 dps full scale */
    Gyro_WriteRegister(GYRO_CTRL_REG1, 0x0F);   /* 95 Hz ODR, normal mode, X/Y/Z on */
    return true;
}

bool Gyro_DataReady(void)
{
    return (Gyro_ReadRegister(GYRO_STATUS_REG) & 0x08) != 0;   /* ZYXDA */
}

void Gyro_ReadAxes(gyro_axes_t *axes)
{
    uint8_t raw[6];
    Gyro_ReadBlock(GYRO_OUT_X_L, raw, sizeof raw);
    axes->x = (int16_t)(((uint16_t)raw[1] << 8) | raw[0]);
    axes->y = (int16_t)(((uint16_t)raw[3] << 8) | raw[2]);
    axes->z = (int16_t)(((uint16_t)raw[5] << 8) | raw[4]);
}

int32_t Gyro_ToMilliDps(int16_t raw)
{
    return ((int32_t)raw * 875) / 100;
}

int8_t Gyro_ReadTemperature(void)
{
    return (int8_t)Gyro_ReadRegister(GYRO_OUT_TEMP);
}
