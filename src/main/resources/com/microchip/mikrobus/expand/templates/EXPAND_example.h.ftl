/*
 * EXPAND click - expand_example.h
 * Writes GPIOA/GPIOB, reads them back and prints the values.
 */
#ifndef EXPAND_EXAMPLE_H
#define EXPAND_EXAMPLE_H

void EXPAND_Example(void);

#endif /* EXPAND_EXAMPLE_H */
