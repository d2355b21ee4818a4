/* AudioAmp click driver (LM48100Q-Q1) - AudioAmp.c */
#include "AudioAmp.h"
#include "${I2CFunctions.simpleheader}"
#include "${pinManagerHeader}"

/* each write is one byte: B7..B5 register select, B4..B0 data */
#define AUDIOAMP_REG_MODE      0x00
#define AUDIOAMP_REG_FAULT     0x40
#define AUDIOAMP_REG_VOLUME1   0x60
#define AUDIOAMP_REG_VOLUME2   0x80
#define AUDIOAMP_MODE_POWER_ON 0x10

static void AudioAmp_Write(uint8_t reg, uint8_t data)
{
    uint8_t value = (uint8_t)(reg | (data & 0x1F));

    ${I2CFunctions.writeNBytes}(AUDIOAMP_I2C_ADDRESS, &value, 1);
}

void AudioAmp_Initialize(void)
{
    /* FLT is an open-drain fault output of the amplifier */
    ${fltPinSettings.setInput}
    AudioAmp_Write(AUDIOAMP_REG_FAULT, 0x00);
    AudioAmp_Write(AUDIOAMP_REG_VOLUME1, 0);
    AudioAmp_Write(AUDIOAMP_REG_VOLUME2, 0);
}

void AudioAmp_PowerOn(audioamp_input_t inputs)
{
    AudioAmp_Write(AUDIOAMP_REG_MODE, AUDIOAMP_MODE_POWER_ON | (uint8_t)inputs);
}

void AudioAmp_PowerOff(void)
{
    AudioAmp_Write(AUDIOAMP_REG_MODE, 0x00);
}

void AudioAmp_SetVolume(audioamp_input_t input, uint8_t volume)
{
    if (volume > AUDIOAMP_VOLUME_MAX)
    {
        volume = AUDIOAMP_VOLUME_MAX;
    }
    if (input & AUDIOAMP_INPUT1)
    {
        AudioAmp_Write(AUDIOAMP_REG_VOLUME1, volume);
    }
    if (input & AUDIOAMP_INPUT2)
    {
        AudioAmp_Write(AUDIOAMP_REG_VOLUME2, volume);
    }
}

bool AudioAmp_IsFault(void)
{
    return !(${fltPinSettings.getInputValue});   /* FLT is active low */
}
