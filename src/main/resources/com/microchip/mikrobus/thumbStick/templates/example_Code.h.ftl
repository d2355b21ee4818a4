/*
 * Thumbstick click example - EXAMPLE_ThumbStick.h
 */
#ifndef EXAMPLE_THUMBSTICK_H
#define EXAMPLE_THUMBSTICK_H

#include "ThumbStick_presentation.h"

void ThumbStick_Example(void);

#endif /* EXAMPLE_THUMBSTICK_H */
