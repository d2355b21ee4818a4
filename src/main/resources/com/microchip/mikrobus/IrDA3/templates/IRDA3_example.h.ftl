/*
 * IrDA 3 click - IRDA3_example.h
 */
#ifndef IRDA3_EXAMPLE_H
#define IRDA3_EXAMPLE_H

#include <stdint.h>

#define IRDA3_EXAMPLE_LINE_MAX  32

/* Sends a message over IR, then collects one received line.
 * Returns its length once a line ended with '\n' is complete, otherwise 0. */
uint8_t IRDA3_Example(char *line);

#endif /* IRDA3_EXAMPLE_H */
