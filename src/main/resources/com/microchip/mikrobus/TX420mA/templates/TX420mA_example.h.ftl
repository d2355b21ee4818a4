/*
 * 4-20mA T click example - TX420mA_example.h
 */
#ifndef TX420MA_EXAMPLE_H
#define TX420MA_EXAMPLE_H

#include "TX420mA.h"

void TX420mA_Example(void);

#endif /* TX420MA_EXAMPLE_H */
