/*
 * Charger 5 click example - CHARGER5_example.h
 * Sets up the click for a 500 mA fast-charge current.
 */
#ifndef CHARGER5_EXAMPLE_H
#define CHARGER5_EXAMPLE_H

#include <stdbool.h>

#define CHARGER5_EXAMPLE_CURRENT_MA  500U

/* returns true when the wiper read back matches the value written */
bool CHARGER5_Example(void);

#endif /* CHARGER5_EXAMPLE_H */
