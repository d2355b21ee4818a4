/* Accel 3 click (ST H3LIS331DL 3-axis high-g accelerometer) - ACCEL3.h */
#ifndef ACCEL3_H
#define ACCEL3_H

#include <stdbool.h>
#include <stdint.h>

#define ACCEL3_WHO_AM_I_VALUE   0x32

typedef struct
{
    int16_t x;
    int16_t y;
    int16_t z;
} accel3_axes_t;

void ACCEL3_Initialize(void);
bool ACCEL3_IsPresent(void);
bool ACCEL3_DataReady(void);
void ACCEL3_ReadAxes(accel3_axes_t *axes);
int32_t ACCEL3_ToMilliG(int16_t raw);

#endif /* ACCEL3_H */
