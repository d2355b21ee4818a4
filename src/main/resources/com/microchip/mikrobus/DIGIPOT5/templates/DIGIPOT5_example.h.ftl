/*
 * DIGI POT 5 click example - DIGIPOT5_example.h
 * Sets the resistance of each channel to the value configured in MCC.
 */
#ifndef DIGIPOT5_EXAMPLE_H
#define DIGIPOT5_EXAMPLE_H

void DIGIPOT5_Example(void);

#endif /* DIGIPOT5_EXAMPLE_H */
