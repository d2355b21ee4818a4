/*
 * Charger 5 click driver - CHARGER5_driver.h
 * Li-Ion/Li-Po charger whose fast-charge current (100 mA .. 950 mA) is set by an
 * SPI digital potentiometer (MCP41xx-type, 8-bit volatile wiper 0).
 */
#ifndef CHARGER5_DRIVER_H
#define CHARGER5_DRIVER_H

#include <stdint.h>

#define CHARGER5_CURRENT_MIN_MA  100U
#define CHARGER5_CURRENT_MAX_MA  950U
#define CHARGER5_WIPER_MAX       255U

/* digital potentiometer commands (address << 4 | command << 2) */
#define CHARGER5_WIPER0_WRITE    0x00
#define CHARGER5_WIPER0_INC      0x04
#define CHARGER5_WIPER0_DEC      0x08
#define CHARGER5_WIPER0_READ     0x0C

void     CHARGER5_Initialize(void);
void     CHARGER5_SetWiper(uint8_t wiper);
uint16_t CHARGER5_ReadWiper(void);
void     CHARGER5_IncrementWiper(void);
void     CHARGER5_DecrementWiper(void);
void     CHARGER5_SetCurrent(uint16_t milliamps);

#endif /* CHARGER5_DRIVER_H */
