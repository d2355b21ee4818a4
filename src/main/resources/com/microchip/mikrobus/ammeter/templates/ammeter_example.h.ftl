/* Ammeter click example - ammeter_example.h */
#ifndef AMMETER_EXAMPLE_H
#define AMMETER_EXAMPLE_H

#include <stdint.h>

/* Returns the measured current in mA */
uint32_t AMMETER_Example(void);

#endif /* AMMETER_EXAMPLE_H */
