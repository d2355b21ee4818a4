/*
 * Cap Extend 3 click driver - CAPEXTEND3_driver.h
 * Capacitive touch controller (Metal over Capacitive) with one digital output per
 * sensor: four on-board pads (TOUCH0..TOUCH3) and an external sensor input (TOUCH4).
 */
#ifndef CAPEXTEND3_DRIVER_H
#define CAPEXTEND3_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

#define CAPEXTEND3_BUTTON_COUNT  5

void    CAPEXTEND3_Initialize(void);
bool    CAPEXTEND3_IsTouched(uint8_t button);
/* bit n set = TOUCHn touched */
uint8_t CAPEXTEND3_GetTouchMask(void);

#endif /* CAPEXTEND3_DRIVER_H */
