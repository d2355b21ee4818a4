/*
 * Water Detect click example - WaterDetect_example.h
 */
#ifndef WATERDETECT_EXAMPLE_H
#define WATERDETECT_EXAMPLE_H

#include "WaterDetect.h"

void WaterDetect_Example(void);

#endif /* WATERDETECT_EXAMPLE_H */
