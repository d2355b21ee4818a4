/*
 * Buck 2 click example - buck2_example.h
 * Initializes the click to produce a 2.5 V output.
 */
#ifndef BUCK2_EXAMPLE_H
#define BUCK2_EXAMPLE_H

#include <stdbool.h>

/* returns true once the regulator reports power good */
bool BUCK2_Example(void);

#endif /* BUCK2_EXAMPLE_H */
