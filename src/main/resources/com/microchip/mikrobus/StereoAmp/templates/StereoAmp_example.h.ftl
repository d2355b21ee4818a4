/*
 * StereoAmp click example: StereoAmp_example.h
 */
#ifndef STEREOAMP_EXAMPLE_H
#define STEREOAMP_EXAMPLE_H

#include <stdbool.h>

/* Returns true when neither amplifier reports a fault */
bool StereoAmp_example(void);

#endif /* STEREOAMP_EXAMPLE_H */
