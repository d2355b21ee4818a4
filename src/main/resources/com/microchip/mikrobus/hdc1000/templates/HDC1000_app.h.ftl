/*
 * HDC1000 click (TI HDC1000 humidity and temperature sensor) - hdc1000.h
 */
#ifndef HDC1000_H
#define HDC1000_H

#include <stdbool.h>
#include <stdint.h>

#define HDC1000_ADDRESS        0x40   /* ADR1 = ADR0 = 0 */
#define HDC1000_REG_TEMP       0x00
#define HDC1000_REG_HUMIDITY   0x01
#define HDC1000_REG_CONFIG     0x02
#define HDC1000_REG_MANUF_ID   0xFE   /* reads 0x5449 ("TI") */
#define HDC1000_REG_DEVICE_ID  0xFF   /* reads 0x1000 */

bool     HDC1000_Initialize(void);
void     HDC1000_SetHeater(bool on);
uint16_t HDC1000_ReadTemperatureRaw(void);
uint16_t HDC1000_ReadHumidityRaw(void);
int16_t  HDC1000_ReadTemperature(void);   /* tenths of a degree Celsius */
uint16_t HDC1000_ReadHumidity(void);      /* tenths of a percent RH */

#endif /* HDC1000_H */
