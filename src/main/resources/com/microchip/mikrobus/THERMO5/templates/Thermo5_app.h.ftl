/*
 * Thermo 5 click (EMC1414) driver - Thermo5.h
 */
#ifndef THERMO5_H
#define THERMO5_H

#include <stdint.h>
#include <stdbool.h>

#define THERMO5_I2C_ADDRESS   0x4C
#define THERMO5_CONFIG        ${Thermo5ConfigString}   /* configuration register value */
#define THERMO5_CHANNEL_MASK  ${Thermo5MaskString}    /* 1 = channel masked from ALERT */

typedef enum {
    THERMO5_INTERNAL = 0,
    THERMO5_EXTERNAL1,
    THERMO5_EXTERNAL2,
    THERMO5_EXTERNAL3
} thermo5_diode_t;

void Thermo5_Initialize(void);
float Thermo5_ReadTemperature(thermo5_diode_t diode);
uint8_t Thermo5_ReadStatus(void);
bool Thermo5_IsAlertActive(void);

#endif /* THERMO5_H */
