/*
 * Touchpad click example - touchpad_example.h
 */
#ifndef TOUCHPAD_EXAMPLE_H
#define TOUCHPAD_EXAMPLE_H

#include "touchpad.h"

void TOUCHPAD_Example(void);

#endif /* TOUCHPAD_EXAMPLE_H */
