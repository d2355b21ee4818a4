/* Fan click example - fan_example.h */
#ifndef FAN_EXAMPLE_H
#define FAN_EXAMPLE_H

#include <stdint.h>

uint16_t FAN_Example(void);

#endif
