/* Fan click (EMC2301 fan controller) driver - fan.c */
#include "fan.h"
#include "${I2CFunctions.simpleheader}"

#define FAN_ADDRESS        0x2F
#define FAN_CONFIG1        0x32
#define FAN_DRIVE          0x30
#define FAN_TACH_HIGH      0x3E
#define FAN_TACH_LOW       0x3F
#define FAN_DIRECT_DRIVE   0x2B    /* 500 RPM minimum, 2 edges, direct drive */

void FAN_SetDrive(uint8_t duty)
{
    ${I2CFunctions.write1ByteRegister}(FAN_ADDRESS, FAN_CONFIG1, FAN_DIRECT_DRIVE);
    ${I2CFunctions.write1ByteRegister}(FAN_ADDRESS, FAN_DRIVE, duty);
}

uint16_t FAN_ReadTach(void)
{
    uint16_t count = (uint16_t)${I2CFunctions.read1ByteRegister}(FAN_ADDRESS, FAN_TACH_HIGH) << 5;
    return count | (${I2CFunctions.read1ByteRegister}(FAN_ADDRESS, FAN_TACH_LOW) >> 3);
}

uint16_t FAN_ReadRpm(void)
{
    uint16_t tach = FAN_ReadTach();
    /* RPM = 60 * f_tach(32.768 kHz) / count, for a two-pole fan */
    return tach ? (uint16_t)(3932160UL / tach) : 0;
}
