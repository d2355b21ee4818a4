/* Boost click example - boost_example.h */
#ifndef BOOST_EXAMPLE_H
#define BOOST_EXAMPLE_H

#include <stdint.h>

/* Starts the regulator at the MCC default output voltage and
   returns the measured output in mV */
uint16_t BOOST_Example(void);

#endif /* BOOST_EXAMPLE_H */
