/*
 * GSR click - GSR_driver.h
 * Galvanic skin response front end read through its MCP3201 12-bit SPI ADC
 * (SPI configuration "${spi_configuration}").
 */
#ifndef GSR_DRIVER_H
#define GSR_DRIVER_H

#include <stdint.h>

#define GSR_ADC_MAX  4095u

void GSR_Initialize(void);
uint16_t GSR_ReadRaw(void);                 /* one MCP3201 conversion, 0..4095 */
uint16_t GSR_ReadAverage(uint8_t samples);  /* mean of 1..64 conversions */

#endif /* GSR_DRIVER_H */
