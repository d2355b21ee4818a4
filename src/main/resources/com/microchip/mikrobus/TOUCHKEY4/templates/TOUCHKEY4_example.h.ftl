/*
 * Touch Key 4 click example - TOUCHKEY4_example.h
 */
#ifndef TOUCHKEY4_EXAMPLE_H
#define TOUCHKEY4_EXAMPLE_H

#include "TOUCHKEY4_driver.h"

void TOUCHKEY4_Example(void);

#endif /* TOUCHKEY4_EXAMPLE_H */
