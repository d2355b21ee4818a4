/*
 * Gyro click (ST L3GD20 3-axis gyroscope) - gyro.h
 * Bus: <#if I2CFunctions?? && GYRO_I2C_ADDRESS??>I2C<#elseif SPIFunctions??>SPI (configuration "${spi_configuration}")<#else>none enabled</#if>
 */
#ifndef GYRO_H
#define GYRO_H

#include <stdbool.h>
#include <stdint.h>

#define GYRO_WHO_AM_I      0x0F
#define GYRO_WHO_AM_I_ID   0xD4
#define GYRO_CTRL_REG1     0x20
#define GYRO_CTRL_REG4     0x23
#define GYRO_OUT_TEMP      0x26
#define GYRO_STATUS_REG    0x27
#define GYRO_OUT_X_L       0x28

typedef struct {
    int16_t x;   /* angular rate, raw (8.75 mdps/digit at 250 dps) */
    int16_t y;
    int16_t z;
} gyro_axes_t;

bool    Gyro_Initialize(void);             /* true when WHO_AM_I reads 0xD4 */
uint8_t Gyro_ReadRegister(uint8_t reg);
void    Gyro_WriteRegister(uint8_t reg, uint8_t value);
bool    Gyro_DataReady(void);
void    Gyro_ReadAxes(gyro_axes_t *axes);
int32_t Gyro_ToMilliDps(int16_t raw);
int8_t  Gyro_ReadTemperature(void);        /* relative, 1 LSB/degC, negative slope */

#endif /* GYRO_H */
