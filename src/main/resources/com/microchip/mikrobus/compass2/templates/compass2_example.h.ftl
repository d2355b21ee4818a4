/* Compass 2 click example - compass2_example.h */
#ifndef COMPASS2_EXAMPLE_H
#define COMPASS2_EXAMPLE_H

#include "compass2.h"

bool COMPASS2_Example(compass2_axes_t *axes);

#endif
