/*
 * Brushless 6 click driver - brushless6.h
 * The on-board ATmega8A drives the BLDC motor from an RC style PWM command:
 * a 20 ms frame whose 1 ms .. 2 ms high time sets the speed from 0 to 100 %.
 */
#ifndef BRUSHLESS6_H
#define BRUSHLESS6_H

#include <stdint.h>

/* timer period register value for the 20 ms frame, computed by MCC */
#define BRUSHLESS6_PERIOD_REGISTER  ${periodRegister}
/* timer clock = Fosc / BRUSHLESS6_CLOCK_FACTOR */
#define BRUSHLESS6_CLOCK_FACTOR     ${clockFactor?c}
/* duty value of a 100 % (20 ms) high time */
#define BRUSHLESS6_DUTY_FRAME       ((uint32_t)BRUSHLESS6_CLOCK_FACTOR * (BRUSHLESS6_PERIOD_REGISTER + 1UL))
#define BRUSHLESS6_FRAME_US         20000UL
#define BRUSHLESS6_PULSE_MIN_US     1000UL
#define BRUSHLESS6_PULSE_MAX_US     2000UL

void BRUSHLESS6_Initialize(void);
void BRUSHLESS6_SetSpeed(uint8_t percent);
void BRUSHLESS6_SetPulseWidth(uint16_t microseconds);
uint8_t BRUSHLESS6_GetSpeed(void);

#endif /* BRUSHLESS6_H */
