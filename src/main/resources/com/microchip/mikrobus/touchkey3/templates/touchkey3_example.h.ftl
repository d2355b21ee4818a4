/*
 * TouchKey 3 click example - touchkey3_example.h
 */
#ifndef TOUCHKEY3_EXAMPLE_H
#define TOUCHKEY3_EXAMPLE_H

#include "touchkey3_driver.h"

void TOUCHKEY3_Example(void);

#endif /* TOUCHKEY3_EXAMPLE_H */
