/*
 * Diff Pressure click driver - DiffPressure.h
 * NXP MPXV5010DP differential pressure sensor (0 .. 10 kPa) read by an MCP3551
 * 22-bit delta-sigma ADC over SPI.
 */
#ifndef DIFFPRESSURE_H
#define DIFFPRESSURE_H

#include <stdbool.h>
#include <stdint.h>

#define DIFFPRESSURE_VREF_MV     5000.0f  /* ADC reference */
#define DIFFPRESSURE_VS_MV       5000.0f  /* sensor supply */
#define DIFFPRESSURE_FULL_SCALE  2097152.0f /* 2^21 */

void  DiffPressure_Initialize(void);
/* reads one conversion; returns false on timeout or overflow */
bool  DiffPressure_ReadRaw(int32_t *raw);
/* output voltage of the sensor, mV */
float DiffPressure_RawToMillivolts(int32_t raw);
/* differential pressure, kPa: Vout = Vs * (0.09 * P + 0.04) */
float DiffPressure_RawToKilopascals(int32_t raw);

#endif /* DIFFPRESSURE_H */
