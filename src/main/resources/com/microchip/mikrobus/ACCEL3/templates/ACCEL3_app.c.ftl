<#assign addr = addrSelect!"0">
<#assign intOut = intSelect!"INT1">
/* Accel 3 click (ST H3LIS331DL) driver - ACCEL3.c */
#include "ACCEL3.h"

#define ACCEL3_REG_WHO_AM_I     0x0F
#define ACCEL3_REG_CTRL1        0x20
#define ACCEL3_REG_CTRL3        0x22
#define ACCEL3_REG_CTRL4        0x23
#define ACCEL3_REG_STATUS       0x27
#define ACCEL3_REG_OUT_X_L      0x28

#define ACCEL3_CTRL1_NORMAL_50HZ_XYZ  0x27  /* normal mode, 50 Hz, X/Y/Z on */
#define ACCEL3_CTRL4_BDU_100G         0x80  /* block data update, +/-100 g */
/* data-ready routed to the chip's ${intOut} pin */
#define ACCEL3_CTRL3_DRDY       <#if intOut == "INT2">0x10<#else>0x02</#if>

<#if I2CFunctions??>
#include "${I2CFunctions.simpleheader}"

#define ACCEL3_I2C_ADDRESS      <#if addr == "1">0x19<#else>0x18</#if>  /* SA0 = ${addr} */

static uint8_t ACCEL3_ReadReg(uint8_t reg)
{
    return ${I2CFunctions.read1ByteRegister}(ACCEL3_I2C_ADDRESS, reg);
}

static void ACCEL3_WriteReg(uint8_t reg, uint8_t value)
{
    ${I2CFunctions.write1ByteRegister}(ACCEL3_I2C_ADDRESS, reg, value);
}

static void ACCEL3_ReadRegs(uint8_t reg, uint8_t *data, uint8_t len)
{
    /* MSB of the sub-address enables auto-increment */
    ${I2CFunctions.readDataBlock}(ACCEL3_I2C_ADDRESS, reg | 0x80, data, len);
}
<#elseif SPIFunctions??>
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

/* SPI configuration "${spi_configuration}" */
static void ACCEL3_Select(bool on)
{
<#if spiSSPinSettings??>
    if (on)
    {
        ${spiSSPinSettings.setOutputLevelLow}
    }
    else
    {
        ${spiSSPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)on; /* select a chip select pin for Accel 3 click */
</#if>
}

static void ACCEL3_ReadRegs(uint8_t reg, uint8_t *data, uint8_t len)
{
    ${SPIFunctions.initHardware}();
    ACCEL3_Select(true);
    ${SPIFunctions.exchangeByte}(reg | 0xC0);   /* read, auto-increment */
    ${SPIFunctions.readBlock}(data, len);
    ACCEL3_Select(false);
    ${SPIFunctions.spiClose}();
}

static uint8_t ACCEL3_ReadReg(uint8_t reg)
{
    uint8_t value;
    ACCEL3_ReadRegs(reg & 0x3F, &value, 1);
    return value;
}

static void ACCEL3_WriteReg(uint8_t reg, uint8_t value)
{
    ${SPIFunctions.initHardware}();
    ACCEL3_Select(true);
    ${SPIFunctions.exchangeByte}(reg & 0x3F);
    ${SPIFunctions.exchangeByte}(value);
    ACCEL3_Select(false);
    ${SPIFunctions.spiClose}();
}
<#else>
#error "Accel 3 click: enable the I2C or the SPI interface"
</#if>

void ACCEL3_Initialize(void)
{
    ACCEL3_WriteReg(ACCEL3_REG_CTRL1, ACCEL3_CTRL1_NORMAL_50HZ_XYZ);
    ACCEL3_WriteReg(ACCEL3_REG_CTRL3, ACCEL3_CTRL3_DRDY);
    ACCEL3_WriteReg(ACCEL3_REG_CTRL4, ACCEL3_CTRL4_BDU_100G);
}

bool ACCEL3_IsPresent(void)
{
    return ACCEL3_ReadReg(ACCEL3_REG_WHO_AM_I) == ACCEL3_WHO_AM_I_VALUE;
}

bool ACCEL3_DataReady(void)
{
    return (ACCEL3_ReadReg(ACCEL3_REG_STATUS) & 0x08) != 0;   /* ZYXDA */
}

void ACCEL3_ReadAxes(accel3_axes_t *axes)
{
    uint8_t raw[6];

    ACCEL3_ReadRegs(ACCEL3_REG_OUT_X_L, raw, sizeof(raw));
    axes->x = (int16_t)((uint16_t)raw[1] << 8 | raw[0]) >> 4;
    axes->y = (int16_t)((uint16_t)raw[3] << 8 | raw[2]) >> 4;
    axes->z = (int16_t)((uint16_t)raw[5] << 8 | raw[4]) >> 4;
}

int32_t ACCEL3_ToMilliG(int16_t raw)
{
    return (int32_t)raw * 49;   /* 49 mg/digit at +/-100 g */
}
