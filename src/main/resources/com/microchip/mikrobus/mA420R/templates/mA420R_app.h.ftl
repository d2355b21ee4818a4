/*
 * 4-20mA R click (INA196 shunt monitor + MCP3201 12-bit ADC, SPI)
 * File: mA420R_driver.h - driver API
 */
#ifndef MA420R_DRIVER_H
#define MA420R_DRIVER_H

#include <stdint.h>

/* Default calibration: MCP3201 codes measured at 4 mA and at 20 mA loop current */
#define MA420R_ADC_AT_4MA   800u
#define MA420R_ADC_AT_20MA  3980u

void MA420R_Initialize(void);
uint16_t MA420R_ReadADC(void);                      /* 0..4095 */
uint16_t MA420R_ReadAverageADC(uint8_t samples);
void MA420R_Calibrate(uint16_t adcAt4mA, uint16_t adcAt20mA);
uint16_t MA420R_ReadCurrent_uA(void);               /* loop current in uA */

#endif /* MA420R_DRIVER_H */
