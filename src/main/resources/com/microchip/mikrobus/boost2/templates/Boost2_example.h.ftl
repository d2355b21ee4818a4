/* BOOST 2 click example - boost2_example.h */
#ifndef BOOST2_EXAMPLE_H
#define BOOST2_EXAMPLE_H

#include <stdbool.h>

#define BOOST2_EXAMPLE_PG_TIMEOUT   50000UL   /* polls of PG before giving up */

/* Turns the 5 V output on; returns true once power good is reported */
bool BOOST2_Example(void);

#endif /* BOOST2_EXAMPLE_H */
