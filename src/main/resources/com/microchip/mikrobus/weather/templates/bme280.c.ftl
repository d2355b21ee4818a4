/*
 * Weather click - BME280 sensor driver - bme280.c
 * Compensation as given in the BME280 datasheet (32-bit integer versions).
 */
#include "bme280.h"
#include "${I2CFunctions.simpleheader}"
#include "${DELAYFunctions.delayHeader}"

static struct {
    uint16_t T1; int16_t T2, T3;
    uint16_t P1; int16_t P2, P3, P4, P5, P6, P7, P8, P9;
    uint8_t H1, H3; int16_t H2, H4, H5; int8_t H6;
} cal;
static int32_t t_fine;

#define LE16(b, i) ((uint16_t)(((uint16_t)(b)[(i) + 1] << 8) | (b)[i]))

bool BME280_Begin(void)
{
    uint8_t b[26];

    ${I2CFunctions.write1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_RESET, 0xB6);
    ${DELAYFunctions.delayMs}(5);
    if (${I2CFunctions.read1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_ID) != BME280_CHIP_ID) {
        return false;
    }
    ${I2CFunctions.readDataBlock}(BME280_I2C_ADDRESS, BME280_REG_CALIB00, b, 26);
    cal.T1 = LE16(b, 0);  cal.T2 = (int16_t)LE16(b, 2);  cal.T3 = (int16_t)LE16(b, 4);
    cal.P1 = LE16(b, 6);  cal.P2 = (int16_t)LE16(b, 8);  cal.P3 = (int16_t)LE16(b, 10);
    cal.P4 = (int16_t)LE16(b, 12); cal.P5 = (int16_t)LE16(b, 14); cal.P6 = (int16_t)LE16(b, 16);
    cal.P7 = (int16_t)LE16(b, 18); cal.P8 = (int16_t)LE16(b, 20); cal.P9 = (int16_t)LE16(b, 22);
    cal.H1 = b[25];
    ${I2CFunctions.readDataBlock}(BME280_I2C_ADDRESS, BME280_REG_CALIB26, b, 7);
    cal.H2 = (int16_t)LE16(b, 0);
    cal.H3 = b[2];
    cal.H4 = (int16_t)(((int16_t)(int8_t)b[3] << 4) | (b[4] & 0x0F));
    cal.H5 = (int16_t)(((int16_t)(int8_t)b[5] << 4) | (b[4] >> 4));
    cal.H6 = (int8_t)b[6];
    return true;
}

void BME280_Configure(uint8_t ctrlHum, uint8_t ctrlMeas, uint8_t config)
{
    ${I2CFunctions.write1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_CONFIG, config);
    ${I2CFunctions.write1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_CTRL_HUM, ctrlHum); /* takes effect on ctrl_meas write */
    ${I2CFunctions.write1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_CTRL_MEAS, ctrlMeas);
}

bool BME280_IsMeasuring(void)
{
    return (${I2CFunctions.read1ByteRegister}(BME280_I2C_ADDRESS, BME280_REG_STATUS) & 0x08) != 0;
}

static int32_t BME280_CompensateT(int32_t adc)
{
    int32_t v1 = ((((adc >> 3) - ((int32_t)cal.T1 << 1))) * (int32_t)cal.T2) >> 11;
    int32_t v2 = (((((adc >> 4) - (int32_t)cal.T1) * ((adc >> 4) - (int32_t)cal.T1)) >> 12) * (int32_t)cal.T3) >> 14;
    t_fine = v1 + v2;
    return (t_fine * 5 + 128) >> 8;
}

static uint32_t BME280_CompensateP(int32_t adc)
{
    int32_t v1 = (t_fine >> 1) - 64000L;
    int32_t v2 = (((v1 >> 2) * (v1 >> 2)) >> 11) * (int32_t)cal.P6;
    uint32_t p;

    v2 += (v1 * (int32_t)cal.P5) << 1;
    v2 = (v2 >> 2) + ((int32_t)cal.P4 << 16);
    v1 = ((((int32_t)cal.P3 * (((v1 >> 2) * (v1 >> 2)) >> 13)) >> 3) + (((int32_t)cal.P2 * v1) >> 1)) >> 18;
    v1 = ((32768L + v1) * (int32_t)cal.P1) >> 15;
    if (v1 == 0) {
        return 0;
    }
    p = ((uint32_t)(1048576L - adc) - (uint32_t)(v2 >> 12)) * 3125UL;
    p = (p < 0x80000000UL) ? (p << 1) / (uint32_t)v1 : (p / (uint32_t)v1) * 2;
    v1 = ((int32_t)cal.P9 * (int32_t)(((p >> 3) * (p >> 3)) >> 13)) >> 12;
    v2 = ((int32_t)(p >> 2) * (int32_t)cal.P8) >> 13;
    return (uint32_t)((int32_t)p + ((v1 + v2 + cal.P7) >> 4));
}

static uint32_t BME280_CompensateH(int32_t adc)
{
    int32_t v = t_fine - 76800L;

    v = (((((adc << 14) - ((int32_t)cal.H4 << 20) - ((int32_t)cal.H5 * v)) + 16384L) >> 15) *
         (((((((v * (int32_t)cal.H6) >> 10) * (((v * (int32_t)cal.H3) >> 11) + 32768L)) >> 10) +
            2097152L) * (int32_t)cal.H2 + 8192) >> 14));
    v -= ((((v >> 15) * (v >> 15)) >> 7) * (int32_t)cal.H1) >> 4;
    v = (v < 0) ? 0 : (v > 419430400L) ? 419430400L : v;
    return (uint32_t)(v >> 12);
}

void BME280_ReadData(bme280_data_t *data)
{
    uint8_t b[8];

    ${I2CFunctions.readDataBlock}(BME280_I2C_ADDRESS, BME280_REG_DATA, b, 8);
    data->temperature = BME280_CompensateT(((int32_t)b[3] << 12) | ((int32_t)b[4] << 4) | (b[5] >> 4));
    data->pressure = BME280_CompensateP(((int32_t)b[0] << 12) | ((int32_t)b[1] << 4) | (b[2] >> 4));
    data->humidity = BME280_CompensateH(((int32_t)b[6] << 8) | b[7]);
}
