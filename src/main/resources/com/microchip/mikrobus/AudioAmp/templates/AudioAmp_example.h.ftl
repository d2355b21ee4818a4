/* AudioAmp click example - AudioAmp_example.h */
#ifndef AUDIOAMP_EXAMPLE_H
#define AUDIOAMP_EXAMPLE_H

#include <stdint.h>

#define AUDIOAMP_EXAMPLE_VOLUME   20U

void AudioAmp_Example(void);

#endif /* AUDIOAMP_EXAMPLE_H */
