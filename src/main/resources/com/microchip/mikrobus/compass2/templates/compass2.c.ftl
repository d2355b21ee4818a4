/* Compass 2 click (AK8963 3-axis magnetometer) driver - compass2.c */
#include "compass2.h"
#include "${I2CFunctions.simpleheader}"

#define COMPASS2_ADDRESS   0x0F    /* AK8963 with CAD1 = CAD0 = 1 */
#define COMPASS2_WIA       0x00
#define COMPASS2_ST1       0x02
#define COMPASS2_HXL       0x03
#define COMPASS2_CNTL1     0x0A
#define COMPASS2_DEVICE_ID 0x48
#define COMPASS2_SINGLE    0x11    /* 16-bit output, single measurement */

bool COMPASS2_Initialize(void)
{
    return ${I2CFunctions.read1ByteRegister}(COMPASS2_ADDRESS, COMPASS2_WIA) == COMPASS2_DEVICE_ID;
}

bool COMPASS2_ReadAxes(compass2_axes_t *axes)
{
    uint8_t data[7];

    ${I2CFunctions.write1ByteRegister}(COMPASS2_ADDRESS, COMPASS2_CNTL1, COMPASS2_SINGLE);
    while ((${I2CFunctions.read1ByteRegister}(COMPASS2_ADDRESS, COMPASS2_ST1) & 0x01) == 0)
    {
    }
    /* the seventh byte (ST2) ends the measurement */
    ${I2CFunctions.readDataBlock}(COMPASS2_ADDRESS, COMPASS2_HXL, data, sizeof(data));
    axes->x = (int16_t)((data[1] << 8) | data[0]);
    axes->y = (int16_t)((data[3] << 8) | data[2]);
    axes->z = (int16_t)((data[5] << 8) | data[4]);
    return (data[6] & 0x08) == 0;  /* no magnetic overflow */
}
