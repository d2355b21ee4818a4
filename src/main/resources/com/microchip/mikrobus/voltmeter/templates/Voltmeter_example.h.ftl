/*
 * VOLTMETER click example - voltmeter_example.h
 */
#ifndef VOLTMETER_EXAMPLE_H
#define VOLTMETER_EXAMPLE_H

#include "voltmeter.h"

void VOLTMETER_Example(void);

#endif /* VOLTMETER_EXAMPLE_H */
