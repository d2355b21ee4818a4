/*
 * GSM click - EXAMPLE_GSM.h
 * Basic communication with the Telit GL865-QUAD module.
 */
#ifndef EXAMPLE_GSM_H
#define EXAMPLE_GSM_H

#include <stdbool.h>

/* Resets the module, checks it answers and is registered; true when all replies were OK. */
bool GSM_Example(void);

#endif /* EXAMPLE_GSM_H */
