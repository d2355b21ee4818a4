/* AudioAmp click example: set the volume on the amp - AudioAmp_example.c */
#include "AudioAmp_example.h"
#include "AudioAmp.h"

void AudioAmp_Example(void)
{
    AudioAmp_Initialize();
    AudioAmp_PowerOn(AUDIOAMP_INPUT1);
    AudioAmp_SetVolume(AUDIOAMP_INPUT1, AUDIOAMP_EXAMPLE_VOLUME);
    if (AudioAmp_IsFault())
    {
        AudioAmp_PowerOff();
    }
}
