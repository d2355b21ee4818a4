/*
 * Brushless 4 click driver - brushless4.h
 * 3-phase sensorless BLDC driver (180 degree sinusoidal drive), speed set by the PWM duty cycle.
 */
#ifndef BRUSHLESS4_H
#define BRUSHLESS4_H

#include <stdint.h>

/* PWM timer period register value computed by MCC for the configured timer period */
#define BRUSHLESS4_PERIOD_REGISTER  ${periodRegister}
/* timer clock = Fosc / BRUSHLESS4_CLOCK_FACTOR */
#define BRUSHLESS4_CLOCK_FACTOR     ${clockFactor?c}
/* full-scale duty value of the PWM (100 % on time) */
#define BRUSHLESS4_DUTY_MAX         ((uint32_t)BRUSHLESS4_CLOCK_FACTOR * (BRUSHLESS4_PERIOD_REGISTER + 1UL))

void BRUSHLESS4_Initialize(void);
void BRUSHLESS4_SetSpeed(uint8_t percent);
void BRUSHLESS4_Stop(void);
uint8_t BRUSHLESS4_GetSpeed(void);

#endif /* BRUSHLESS4_H */
