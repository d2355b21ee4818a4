/*
 * GAIN AMP 2 click - GAINAMP2_example.h
 * Selects one input channel and amplifies it.
 */
#ifndef GAINAMP2_EXAMPLE_H
#define GAINAMP2_EXAMPLE_H

void GAINAMP2_Example(void);

#endif /* GAINAMP2_EXAMPLE_H */
