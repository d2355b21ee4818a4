/*
 * RN4678 click example: EXAMPLE_rn4678.h
 */
#ifndef EXAMPLE_RN4678_H
#define EXAMPLE_RN4678_H

#include <stdbool.h>

bool EXAMPLE_rn4678_Initialize(void);
void EXAMPLE_rn4678(void);

#endif /* EXAMPLE_RN4678_H */
