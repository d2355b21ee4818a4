/*
 * Weather click - BME280 sensor driver - bme280.h
 */
#ifndef BME280_H
#define BME280_H

#include <stdint.h>
#include <stdbool.h>

#define BME280_I2C_ADDRESS  0x76
#define BME280_CHIP_ID      0x60
#define BME280_REG_CALIB00  0x88
#define BME280_REG_ID       0xD0
#define BME280_REG_RESET    0xE0
#define BME280_REG_CALIB26  0xE1
#define BME280_REG_CTRL_HUM 0xF2
#define BME280_REG_STATUS   0xF3
#define BME280_REG_CTRL_MEAS 0xF4
#define BME280_REG_CONFIG   0xF5
#define BME280_REG_DATA     0xF7

typedef struct {
    int32_t temperature;  /* 0.01 degC */
    uint32_t pressure;    /* Pa */
    uint32_t humidity;    /* 1/1024 %RH */
} bme280_data_t;

bool BME280_Begin(void);  /* soft reset, check ID, read calibration */
void BME280_Configure(uint8_t ctrlHum, uint8_t ctrlMeas, uint8_t config);
bool BME280_IsMeasuring(void);
void BME280_ReadData(bme280_data_t *data);

#endif /* BME280_H */
