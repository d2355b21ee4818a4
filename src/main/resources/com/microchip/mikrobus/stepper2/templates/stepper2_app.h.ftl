/*
 * Stepper 2 click (A3967 microstepping driver): stepper.h
 * EN, RST and SLP are active low; the motor moves one (micro)step on each STEP rising edge.
 */
#ifndef STEPPER_H
#define STEPPER_H

#include <stdbool.h>
#include <stdint.h>

typedef enum { STEPPER2_CW = 0, STEPPER2_CCW = 1 } stepper2_direction_t;

void stepper2_Initialize(void);
void stepper2_Enable(bool enable);
void stepper2_Sleep(bool sleep);
void stepper2_Reset(void);
void stepper2_SetDirection(stepper2_direction_t dir);
void stepper2_Step(uint16_t steps, uint16_t halfPeriodUs);

#endif /* STEPPER_H */
