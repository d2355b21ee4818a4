/* Flash 2 click example - flash2_example.h */
#ifndef FLASH2_EXAMPLE_H
#define FLASH2_EXAMPLE_H

#include <stdbool.h>

bool FLASH2_Example(void);

#endif
