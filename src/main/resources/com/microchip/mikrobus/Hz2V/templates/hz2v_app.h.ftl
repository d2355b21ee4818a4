/*
 * Hz to V click - hz2v.h
 * The MCU feeds the click a 50 % PWM square wave; the click outputs a DC voltage
 * proportional to its frequency (10 Hz .. 10 kHz -> 0 .. 3.3 V).
 */
#ifndef HZ2V_H
#define HZ2V_H

#include <stdbool.h>
#include <stdint.h>

#define HZ2V_FULL_SCALE_MV   3300u
#define HZ2V_FULL_SCALE_HZ   10000u
#define HZ2V_INIT_MV         ${InitVOLTVal}u   /* output set by hz2v_Initialize() */
#define HZ2V_TMR_TICK_US     32u     /* timer count time: the timer is set for 96 us = 3 counts */

void     hz2v_Initialize(void);
void     hz2v_Enable(bool on);
uint16_t hz2v_SetFrequency(uint16_t hz);   /* returns the frequency actually produced */
uint16_t hz2v_SetVoltage(uint16_t mV);     /* returns the expected output in mV */

#endif /* HZ2V_H */
