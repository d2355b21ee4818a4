/* Ozone click - Ozone.h
 * MiCS-2614 ozone sensor; its analog output is read by the on-board
 * MCP3201 12-bit SPI ADC. */
#ifndef OZONE_H
#define OZONE_H

#include <stdint.h>

#define OZONE_ADC_FULL_SCALE  4095U
#define OZONE_VREF_MV         5000U    /* the click runs from 5 V */

void     Ozone_Initialize(void);
uint16_t Ozone_ReadRaw(void);          /* 0..4095 */
uint16_t Ozone_ReadMillivolts(void);

#endif /* OZONE_H */
