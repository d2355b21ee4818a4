/* ATA6563 click (high-speed CAN transceiver) example - ATA6563_example.h */
#ifndef ATA6563_EXAMPLE_H
#define ATA6563_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

#define ATA6563_EXAMPLE_TX_ID    0x123UL   /* standard identifier sent */

/* Echoes every received CAN frame back with ATA6563_EXAMPLE_TX_ID;
   returns true when a frame was handled */
bool ATA6563_Example(void);

#endif /* ATA6563_EXAMPLE_H */
