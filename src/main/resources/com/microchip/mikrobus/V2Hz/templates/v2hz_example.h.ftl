/*
 * V to Hz click example - v2hz_example.h
 */
#ifndef V2HZ_EXAMPLE_H
#define V2HZ_EXAMPLE_H

#include "v2hz.h"

void v2hz_Example(void);

#endif /* V2HZ_EXAMPLE_H */
