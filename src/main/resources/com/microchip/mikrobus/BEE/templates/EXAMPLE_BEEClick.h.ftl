/* BEE click example - EXAMPLE_BEEClick.h */
#ifndef EXAMPLE_BEECLICK_H
#define EXAMPLE_BEECLICK_H

#include <stdint.h>

/* Sets up the click, sends a greeting to the peer node and returns
   the length of any frame received meanwhile (0 if none) */
uint8_t BEE_Example(void);

#endif /* EXAMPLE_BEECLICK_H */
