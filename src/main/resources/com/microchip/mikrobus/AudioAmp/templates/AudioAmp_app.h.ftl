/* AudioAmp click (TI LM48100Q-Q1 mono 1.3 W amplifier) - AudioAmp.h */
#ifndef AUDIOAMP_H
#define AUDIOAMP_H

#include <stdbool.h>
#include <stdint.h>

#define AUDIOAMP_I2C_ADDRESS   0x7C
#define AUDIOAMP_VOLUME_MAX    31U

typedef enum
{
    AUDIOAMP_INPUT1 = 0x04,
    AUDIOAMP_INPUT2 = 0x08,
    AUDIOAMP_INPUT_BOTH = 0x0C
} audioamp_input_t;

void AudioAmp_Initialize(void);
void AudioAmp_PowerOn(audioamp_input_t inputs);
void AudioAmp_PowerOff(void);
void AudioAmp_SetVolume(audioamp_input_t input, uint8_t volume);
bool AudioAmp_IsFault(void);

#endif /* AUDIOAMP_H */
