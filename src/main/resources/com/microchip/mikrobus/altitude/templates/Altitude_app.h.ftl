/* Altitude click (NXP MPL3115A2 pressure/altitude sensor) - altitude.h */
#ifndef ALTITUDE_H
#define ALTITUDE_H

#include <stdbool.h>
#include <stdint.h>

#define ALTITUDE_I2C_ADDRESS     0x60
#define ALTITUDE_WHO_AM_I_VALUE  0xC4

bool ALTITUDE_Initialize(void);
bool ALTITUDE_DataReady(void);
int32_t ALTITUDE_ReadAltitude_cm(void);      /* 20-bit, 1/16 m resolution */
int16_t ALTITUDE_ReadTemperature_cC(void);   /* 12-bit, 1/16 degC resolution */

#endif /* ALTITUDE_H */
