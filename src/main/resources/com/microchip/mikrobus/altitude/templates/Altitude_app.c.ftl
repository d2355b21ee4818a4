/* Altitude click driver (MPL3115A2) - altitude.c */
#include "altitude.h"
#include "${I2CFunctions.simpleheader}"
<#if intPinSettings??>
#include "${pinManagerHeader}"

#define ALTITUDE_USE_INT_PIN     1   /* data ready signalled on INT1 */
</#if>

#define ALTITUDE_REG_STATUS      0x00
#define ALTITUDE_REG_OUT_P_MSB   0x01
#define ALTITUDE_REG_OUT_T_MSB   0x04
#define ALTITUDE_REG_WHO_AM_I    0x0C
#define ALTITUDE_REG_PT_DATA_CFG 0x13
#define ALTITUDE_REG_CTRL1       0x26
#define ALTITUDE_REG_CTRL4       0x29
#define ALTITUDE_REG_CTRL5       0x2A

#define ALTITUDE_CTRL1_ALT_OS128 0xB8   /* altimeter mode, 128x oversampling */
#define ALTITUDE_CTRL1_ACTIVE    0x01

bool ALTITUDE_Initialize(void)
{
    if (${I2CFunctions.read1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_WHO_AM_I) != ALTITUDE_WHO_AM_I_VALUE)
    {
        return false;
    }
    ${I2CFunctions.write1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_CTRL1, ALTITUDE_CTRL1_ALT_OS128);
    ${I2CFunctions.write1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_PT_DATA_CFG, 0x07);
<#if intPinSettings??>
    ${intPinSettings.setInput}
    ${I2CFunctions.write1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_CTRL4, 0x80);   /* DRDY interrupt */
    ${I2CFunctions.write1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_CTRL5, 0x80);   /* routed to INT1 */
</#if>
    ${I2CFunctions.write1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_CTRL1, ALTITUDE_CTRL1_ALT_OS128 | ALTITUDE_CTRL1_ACTIVE);
    return true;
}

bool ALTITUDE_DataReady(void)
{
<#if intPinSettings??>
    return !(${intPinSettings.getInputValue});   /* INT1 is active low */
<#else>
    return (${I2CFunctions.read1ByteRegister}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_STATUS) & 0x08) != 0;   /* PTDR */
</#if>
}

int32_t ALTITUDE_ReadAltitude_cm(void)
{
    uint8_t raw[3];
    int32_t q4;

    ${I2CFunctions.readDataBlock}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_OUT_P_MSB, raw, sizeof(raw));
    q4 = (int32_t)(((uint32_t)raw[0] << 24) | ((uint32_t)raw[1] << 16) | ((uint32_t)raw[2] << 8)) >> 12;
    return (q4 * 100) / 16;
}

int16_t ALTITUDE_ReadTemperature_cC(void)
{
    uint8_t raw[2];
    int16_t q4;

    ${I2CFunctions.readDataBlock}(ALTITUDE_I2C_ADDRESS, ALTITUDE_REG_OUT_T_MSB, raw, sizeof(raw));
    q4 = (int16_t)(((uint16_t)raw[0] << 8) | raw[1]) >> 4;
    return (int16_t)((q4 * 100) / 16);
}
