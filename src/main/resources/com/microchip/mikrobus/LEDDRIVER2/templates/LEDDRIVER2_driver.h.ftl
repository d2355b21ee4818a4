/*
 * LED Driver 2 click (MCP1643 constant current LED regulator)
 * File: LEDDRIVER2_driver.h - driver API
 * The LED brightness follows the duty cycle of the PWM signal on the EN pin.
 */
#ifndef LEDDRIVER2_DRIVER_H
#define LEDDRIVER2_DRIVER_H

#include <stdint.h>

#define LEDDRIVER2_DUTY_MAX 1023u   /* 10-bit PWM duty cycle */

void LEDDRIVER2_Initialize(void);
void LEDDRIVER2_SetDuty(uint16_t duty);
void LEDDRIVER2_SetBrightness(uint8_t percent);
uint16_t LEDDRIVER2_GetDuty(void);
void LEDDRIVER2_Off(void);

#endif /* LEDDRIVER2_DRIVER_H */
