/*
 * StereoAmp click (two LM48100Q-Q1 mono bridge-tied amplifiers, I2C volume control): StereoAmp.h
 */
#ifndef STEREOAMP_H
#define STEREOAMP_H

#include <stdbool.h>
#include <stdint.h>

#define STEREOAMP_ADDR_LEFT     0x7C    /* 7-bit addresses of the two amplifiers */
#define STEREOAMP_ADDR_RIGHT    0x7D

/* Each write is one byte: register select in bits 7:5, data in bits 4:0 */
#define STEREOAMP_REG_MODE      0x00    /* bit 4: POWER_ON, bit 3: INPUT_2, bit 2: INPUT_1 */
#define STEREOAMP_REG_DIAG      0x20
#define STEREOAMP_REG_FAULT     0x40
#define STEREOAMP_REG_VOLUME1   0x60
#define STEREOAMP_REG_VOLUME2   0x80

#define STEREOAMP_POWER_ON      0x10
#define STEREOAMP_INPUT_2       0x08
#define STEREOAMP_INPUT_1       0x04
#define STEREOAMP_VOLUME_MAX    31u

typedef enum { STEREOAMP_LEFT, STEREOAMP_RIGHT, STEREOAMP_BOTH } stereoamp_channel_t;

void StereoAmp_Initialize(void);
void StereoAmp_PowerOn(stereoamp_channel_t ch, uint8_t inputs);
void StereoAmp_PowerOff(stereoamp_channel_t ch);
void StereoAmp_SetVolume(stereoamp_channel_t ch, uint8_t volume1, uint8_t volume2);
bool StereoAmp_FaultLeft(void);
bool StereoAmp_FaultRight(void);

#endif /* STEREOAMP_H */
