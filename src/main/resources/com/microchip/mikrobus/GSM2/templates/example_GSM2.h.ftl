/*
 * GSM2 click - EXAMPLE_GSM2.h
 * Basic communication with the Quectel M95 module.
 */
#ifndef EXAMPLE_GSM2_H
#define EXAMPLE_GSM2_H

#include <stdbool.h>

/* Powers the M95 on, checks it answers and reads its signal quality; true on success. */
bool GSM2_Example(void);

#endif /* EXAMPLE_GSM2_H */
